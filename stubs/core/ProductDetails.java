// Stand-in for Play Billing's ProductDetails (outside code, no registry serves it).
package core;

public class ProductDetails {
    // the product id
    public final String c;
    public final String title;
    public final String description;
    private final Offer offer;

    public ProductDetails(String productId, String title, String description, String price) {
        this.c = productId;
        this.title = title;
        this.description = description;
        this.offer = new Offer(price);
    }

    // The product's one-time purchase offer.
    public Offer offer() {
        return offer;
    }

    public static class Offer {
        // formatted price, e.g. "$4.99"
        public final String price;

        public Offer(String price) {
            this.price = price;
        }
    }
}
