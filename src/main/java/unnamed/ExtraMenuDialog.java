package unnamed;

/** The planet screen's extra menu dialog (menu action "5"), shown under the tag "dialogMenu". */
public class ExtraMenuDialog extends BaseFragment {
}
