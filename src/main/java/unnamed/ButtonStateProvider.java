/*
 * Supplies the states of the left and right toolbar buttons, each through its own getter.
 */
package unnamed;

public interface ButtonStateProvider {
    ButtonState getLeftButtonState();

    ButtonState getRightButtonState();
}
