/*
 * A no-argument action whose variant picks one operation on the owner node: closing a dialog, a
 * clipboard or selection command, reporting the current value, or, for any other variant, toggling
 * between an accessibility request and hiding the keyboard. Variants 0 and 4 return unit; every
 * other variant returns Boolean.TRUE, so callers can tell the two groups apart by result.
 */
package unnamed;

public final class OwnerActionLambda implements ActionFunction
{
    public final int variant;

    public OwnerActionLambda(int i)
    {
        this.variant = i;
    }

    @Override
    public final Object invoke()
    {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        ScreenSemanticsNode node = this.owner;
        switch (i)
        {
            case 0:
                AppDialogs.close(node);
                return unit;
            case 1:
                node.selectionManager.copy(true);
                break;
            case 2:
                node.selectionManager.cut(true);
                break;
            case 3:
                node.selectionManager.paste();
                break;
            case 4:
                AppDialogs.close(node);
                return unit;
            case 5:
                node.selectionManager.selectAll();
                break;
            case 6:
                // Wraps the holder's current value with RangeFactory.of and passes it to the
                // host's value listener.
                node.contextHost.valueListener.onValueChange(RangeFactory.of(node.valueHolder.value));
                break;
            default:
                ContextHost contextHost = node.contextHost;
                AccessibilityState accessibilityState = node.accessibilityState;
                // An inactive host requests accessibility state; an active one hides its keyboard
                // controller, doing nothing when that controller is null.
                if (!contextHost.isActive())
                {
                    AccessibilityState.request(accessibilityState);
                } else
                {
                    KeyboardHandle keyboardHandle = contextHost.controller;
                    if (keyboardHandle != null)
                    {
                        ((KeyboardController) keyboardHandle).hide();
                    }
                }
                return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }

    public ScreenSemanticsNode owner;
}
