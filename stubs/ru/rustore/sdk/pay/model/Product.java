// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.Product.
package ru.rustore.sdk.pay.model;

/** A product as the SDK gives it to the app. */
public final class Product {
    public final ProductId productId;
    public final ProductType type;
    public final AmountLabel amountLabel;
    public final Price price;
    public final Currency currency;
    public final Url imageUrl;
    public final Url promoImageUrl;
    public final Title title;
    public final Description description;
    public final SubscriptionInfo subscriptionInfo;

    public Product(ProductId productId, ProductType type, AmountLabel amountLabel, Price price, Currency currency, Url imageUrl, Url promoImageUrl, Title title, Description description, SubscriptionInfo subscriptionInfo) {
        this.productId = productId;
        this.type = type;
        this.amountLabel = amountLabel;
        this.price = price;
        this.currency = currency;
        this.imageUrl = imageUrl;
        this.promoImageUrl = promoImageUrl;
        this.title = title;
        this.description = description;
        this.subscriptionInfo = subscriptionInfo;
    }

    public final ProductId getProductId() {
        return productId;
    }

    public final ProductType getType() {
        return type;
    }

    public final AmountLabel getAmountLabel() {
        return amountLabel;
    }

    public final Price getPrice() {
        return price;
    }

    public final Currency getCurrency() {
        return currency;
    }

    public final Url getImageUrl() {
        return imageUrl;
    }

    public final Url getPromoImageUrl() {
        return promoImageUrl;
    }

    public final Title getTitle() {
        return title;
    }

    public final Description getDescription() {
        return description;
    }

    public final SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }
}
