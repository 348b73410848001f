/*
 * One getter that returns where the sheet's actions are sent.
 */
package unnamed;

public interface SheetHost {
    ActionSink getSheetActions();
}
