// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A product as the service describes it. */
public final class ProductDto {
    public final String id;
    public final String type;
    public final String amountLabel;
    public final Integer price;
    public final String currency;
    public final String imageUrl;
    public final String promoImageUrl;
    public final String title;
    public final String description;
    public final SubscriptionInfoDto subscription;

    public ProductDto(String id, String type, String amountLabel, Integer price, String currency, String imageUrl, String promoImageUrl, String title, String description, SubscriptionInfoDto subscription) {
        this.id = id;
        this.type = type;
        this.amountLabel = amountLabel;
        this.price = price;
        this.currency = currency;
        this.imageUrl = imageUrl;
        this.promoImageUrl = promoImageUrl;
        this.title = title;
        this.description = description;
        this.subscription = subscription;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getAmountLabel() {
        return amountLabel;
    }

    public final Integer getPrice() {
        return price;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getPromoImageUrl() {
        return promoImageUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final SubscriptionInfoDto getSubscription() {
        return subscription;
    }
}
