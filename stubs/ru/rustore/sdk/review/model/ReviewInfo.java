// Stands for the RuStore SDK class ru.rustore.sdk.review.model.ReviewInfo (not served by any registry).
package ru.rustore.sdk.review.model;

public final class ReviewInfo {
    private ReviewInfo() {
    }
}
