// Stand-in for Apphud's ApphudPaywall (outside code, no registry serves it).
package com.apphud.sdk.domain;

import java.util.List;

public class ApphudPaywall {
    private final String identifier;
    private final String json;
    private final List<ApphudProduct> products;

    // json: the paywall's custom JSON as text
    public ApphudPaywall(String identifier, String json, List<ApphudProduct> products) {
        this.identifier = identifier;
        this.json = json;
        this.products = products;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getJson() {
        return json;
    }

    public List<ApphudProduct> getProducts() {
        return products;
    }
}
