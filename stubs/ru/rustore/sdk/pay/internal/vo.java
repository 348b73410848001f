// Stands for the RuStore Pay SDK (internal part): the error that carries a security check URL to open instead of closing the sheet.
package ru.rustore.sdk.pay.internal;

import ru.rustore.sdk.pay.model.Url;

public final class vo extends RuntimeException {
    public Url a;
}
