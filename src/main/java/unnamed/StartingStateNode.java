/*
 * Releases the holder's impl straight after the base constructor runs, and ignores later insets.
 */
package unnamed;

public class StartingStateNode extends BaseStateNode {
    public StartingStateNode(InsetsHolder insetsHolder) {
        super(insetsHolder);
        insetsHolder.impl.release();
    }

    @Override
    public void applyInsets(InsetsHolder insetsHolder) {
    }

    public StartingStateNode() {}
}
