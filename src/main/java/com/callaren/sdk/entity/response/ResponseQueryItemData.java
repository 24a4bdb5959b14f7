/*
 * Turns a product-query response into a list of MrProduct, one for each object in the data's
 * product array, each built from that entry's name and price strings.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrProduct;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品查询结果：data.product 为商品数组
 */
public class ResponseQueryItemData extends ResponseData {
    public ResponseQueryItemData(String json) {
        super(json);
    }

    public List<MrProduct> getItemList() {
        JSONArray array = data.optJSONArray(MrConstants.PRODUCT);
        // Returns null rather than an empty list when the reply has no product array. An empty
        // array gives an empty list.
        if (array == null) {
            return null;
        }
        List<MrProduct> list = new ArrayList<>();
        for (int n = 0; n < array.length(); n++) {
            JSONObject item = array.optJSONObject(n);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (item != null) {
                list.add(new MrProduct(item.optString(MrConstants.PRODUCT_NAME), item.optString(MrConstants.PRODUCT_PRICE)));
            }
        }
        return list;
    }
}
