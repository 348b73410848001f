// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/** The screen asking the user's email: its input, submit button and state panels (null before its view exists). */
public class EmailViewHolder extends Fragment {
    public AppCompatEditText emailInput;
    public TextInputLayout inputLayout;
    public View submitButton;
    public View resultPanel;
    public View errorPanel;
    public View loadingView;
    public View progressPanel;
}
