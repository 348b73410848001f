// Stands for the RuStore SDK class ru.rustore.sdk.pay.internal.presentation.ui.PayActivity (not served by any registry); its pay sheet is not rebuilt here.
package ru.rustore.sdk.pay.internal.presentation.ui;

import android.app.Activity;

public final class PayActivity extends Activity {
}
