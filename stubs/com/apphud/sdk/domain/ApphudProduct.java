// Stand-in for Apphud's ApphudProduct (outside code, no registry serves it).
package com.apphud.sdk.domain;

import core.ProductDetails;

public class ApphudProduct {
    private final String productId;
    private final ProductDetails productDetails;

    public ApphudProduct(String productId, ProductDetails productDetails) {
        this.productId = productId;
        this.productDetails = productDetails;
    }

    public String getProductId() {
        return productId;
    }

    // null until the store has answered for this product
    public ProductDetails getProductDetails() {
        return productDetails;
    }
}
