// Part of the server stand-in: the common area's pay status and third-party pay routes.
package standin;

class CommonEndpoints {
    static void register(SdkServer s) {
        // paystatus per uid, else per product (tests set "common.paystatus.<uid|productid>"), default 0 = web pay
        s.on("extend/payStatus", c -> SdkServer.ok("paystatus", s.store.getOrDefault("common.paystatus." + c.p("uid"),
                s.store.getOrDefault("common.paystatus." + c.p("productid"), 0)), "price", price(c.p("productid"))));
        s.on("extend/thirdPay", c -> {
            if (s.account(c.p("uid")) == null) return SdkServer.err(106, "账号不存在");
            String id = "T" + s.newUid();
            s.store.put("common.order." + id, c.p("productid"));
            return SdkServer.ok("orderid", id, "payurl", "mrthirdpay://pay?orderid=" + id, "state", 0);
        });
        // the third-party app pays an order by setting "common.paid.<orderid>"
        s.on("extend/orderState", c -> s.store.containsKey("common.order." + c.p("orderid"))
                ? SdkServer.ok("orderid", c.p("orderid"), "state", s.store.containsKey("common.paid." + c.p("orderid")) ? 1 : 2)
                : SdkServer.err(404, "订单不存在"));
    }

    static int price(String productId) {
        switch (productId) {
            case "2326": return 1;
            case "2317": return 18;
            case "2318": return 30;
            case "2319": return 98;
            case "2320": return 198;
            case "2321": return 648;
            default: return 6;
        }
    }
}
