/*
 * Mutable order passed to a channel adapter. The six-argument constructor fills the money, goods
 * and bill fields, while the extension text, sandbox flag, gold rate and goods count are set
 * afterwards through setters. Only some fields have getters. String fields start as empty strings,
 * so an order built with the no-argument constructor returns "" rather than null unless null is
 * passed in.
 */
package com.oblelio.fusionsdk.entity;

/**
 * 交给渠道适配器的订单，金额单位为分
 */
public class FsOrderInfo {
    /**
     * Amount in fen, read back through getPayMoneyLong; for example, 600 means 6 yuan.
     */
    private long payMoney;
    private String goodsName = "";
    private String goodsDesc = "";
    private String goodsId = "";
    private String fsBillNo = "";
    private String fsNotifyUrl = "";
    private String cpExt = "";
    private int isSandbox;
    private int exchangeGoldRate;
    private int goodsCount;

    public FsOrderInfo() {
    }

    public FsOrderInfo(long payMoney, String goodsName, String goodsDesc, String goodsId, String fsBillNo, String fsNotifyUrl) {
        this.payMoney = payMoney;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.goodsId = goodsId;
        this.fsBillNo = fsBillNo;
        this.fsNotifyUrl = fsNotifyUrl;
    }

    public long getPayMoneyLong() {
        return payMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getFsBillNo() {
        return fsBillNo;
    }

    public String getFsNotifyUrl() {
        return fsNotifyUrl;
    }

    public void setCpExt(String cpExt) {
        this.cpExt = cpExt;
    }

    public void setIsSandbox(int isSandbox) {
        this.isSandbox = isSandbox;
    }

    public void setExchangeGoldRate(int exchangeGoldRate) {
        this.exchangeGoldRate = exchangeGoldRate;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
