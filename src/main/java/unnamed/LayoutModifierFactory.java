package unnamed;

import java.util.List;

public interface LayoutModifierFactory extends ConstraintsReceiver {

    /**
     * Builds the children for the given content under the given constraints.
     */
    List createChildren(Lambda2 content, Object constraints);

}
