// Stands for the RuStore Pay SDK (internal part): the error that carries a URL to open instead of closing the sheet.
package ru.rustore.sdk.pay.internal;

import ru.rustore.sdk.pay.model.Url;

public final class et extends RuntimeException {
    public Url a;
}
