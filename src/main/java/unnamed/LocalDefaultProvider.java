/*
 * Supplies default values for composition locals, chosen by the id given at construction. Some ids
 * yield null, the shared Unit, a new state holding false or a newly built object. The rest call
 * LocalErrorThrower.noLocalProvided with the local's name, and ids outside 0 to 28 fall to the
 * default branch.
 */
package unnamed;

public final class LocalDefaultProvider implements ActionFunction {
    public final int id;

    public LocalDefaultProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object provideDefault() {
        // Each call runs the switch again, so id 15 builds a new LocalDefaultValue every time.
        switch (this.id) {
            case 0:
                return null;
            case 1:
                // Ids 1 and 2 both return a state created from Boolean.FALSE.
                return ComposeHelpersKt.createState(Boolean.FALSE);
            case 2:
                return ComposeHelpersKt.createState(Boolean.FALSE);
            case 3:
                return ComposerDefaults.create();
            case 4:
                // Ids 4 through 8 all return the shared Unit instance.
                return UnitValue.INSTANCE;
            case 5:
                return UnitValue.INSTANCE;
            case 6:
                return UnitValue.INSTANCE;
            case 7:
                return UnitValue.INSTANCE;
            case 8:
                return UnitValue.INSTANCE;
            case 9:
                // Ids 0, 9, 10, 12 and 16 all return null.
                return null;
            case 10:
                return null;
            case 11:
                // If noLocalProvided returns instead of throwing, throw null still ends the branch
                // by raising NullPointerException.
                LocalErrorThrower.noLocalProvided("LocalUriHandler");
                throw null;
            case 12:
                return null;
            case 13:
                LocalErrorThrower.noLocalProvided("LocalViewConfiguration");
                throw null;
            case 14:
                LocalErrorThrower.noLocalProvided("LocalWindowInfo");
                throw null;
            case 15:
                return new LocalDefaultValue();
            case 16:
                return null;
            case 17:
                LocalErrorThrower.noLocalProvided("LocalAutofillTree");
                throw null;
            case 18:
                LocalErrorThrower.noLocalProvided("LocalAutofillManager");
                throw null;
            case 19:
                LocalErrorThrower.noLocalProvided("LocalClipboardManager");
                throw null;
            case 20:
                LocalErrorThrower.noLocalProvided("LocalClipboard");
                throw null;
            case 21:
                LocalErrorThrower.noLocalProvided("LocalFontFamilyResolver");
                throw null;
            case 22:
                LocalErrorThrower.noLocalProvided("LocalGraphicsContext");
                throw null;
            case 23:
                LocalErrorThrower.noLocalProvided("LocalDensity");
                throw null;
            case 24:
                LocalErrorThrower.noLocalProvided("LocalFocusManager");
                throw null;
            case 25:
                LocalErrorThrower.noLocalProvided("LocalFontLoader");
                throw null;
            case 26:
                LocalErrorThrower.noLocalProvided("LocalHapticFeedback");
                throw null;
            case 27:
                LocalErrorThrower.noLocalProvided("LocalInputManager");
                throw null;
            case 28:
                LocalErrorThrower.noLocalProvided("LocalLayoutDirection");
                throw null;
            // Any id above 28, and any negative id, lands here.
            default:
                LocalErrorThrower.noLocalProvided("LocalProvidableLocaleList");
                throw null;
        }
    }
}
