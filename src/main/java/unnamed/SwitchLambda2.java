/*
 * A composable lambda whose kind picks one of three calls: an alert dialog with text, delayed
 * content, or a bordered node. The fields carry that call's arguments, and what each field means
 * changes with kind. The first invoke argument is the composer, and the second is ignored.
 */
package unnamed;

public final class SwitchLambda2 implements SuspendFunction2 {
    public final int kind;
    public Function flagsA;
    public Object argA;
    public int flagsB;
    public Object argB;
    public int argC;
    public Function contentA;
    public Object contentB;
    public boolean flagB;

    public SwitchLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Kind 0 takes its flags from flagsB and kind 1 from argC, each setting bit 0
                // before interleaveBits, while the default kind passes just 1.
                int iInterleaveBits = AppUtils.interleaveBits(this.flagsB | 1);
                VideoWallpaperUtils.AlertDialogWithText((String) this.argA, (ActionFunction) this.flagsA, (String) this.argB, (String) this.contentB, this.flagB, (ActionFunction) this.contentA, (ComposeContext) obj, iInterleaveBits, this.argC);
                return unit;
            }
            case 1: {
                int iBox_5 = AppUtils.interleaveBits(this.argC | 1);
                // Here flagsB is the first int argument rather than the flags, and argA is cast to
                // ContinuationCallback.
                Delay.DelayedContent(this.flagsB, this.flagB, (ActionFunction) this.flagsA, (ContinuationCallback) this.argA, (ActionFunction) this.contentA, (ActionFunction) this.argB, (ActionFunction) this.contentB, (ComposeContext) obj, iBox_5);
                return unit;
            }

            default: {
                int iBox_52 = AppUtils.interleaveBits(1);
                ComposeBorder.Border((Node) this.argA, (ComposeModifierChain) this.argB, (TextStyle) this.contentB, this.flagB, this.flagsB, this.argC, (ContinuationCallback) this.flagsA, (ContinuationCallback) this.contentA, (ComposeContext) obj, iBox_52);
                return unit;
            }
        }
    }
}
