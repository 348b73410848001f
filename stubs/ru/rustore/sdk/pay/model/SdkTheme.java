// Stands for the RuStore SDK enum ru.rustore.sdk.pay.model.SdkTheme (not served by any registry).
package ru.rustore.sdk.pay.model;

public enum SdkTheme {
    LIGHT,
    DARK
}
