package unnamed;

public abstract class DefaultValues
{
    public static final SpacingSpec defaultSpacing;
    public static final Config defaultProvider;

    static
    {
        // Reading these makes sure the spacing classes are initialized first.
        Object spacingDefault = SpacingSpec.DEFAULT;
        float baseValue = SpacingValues.BASE;
        defaultSpacing = new SpacingSpec(0.0f, 0, 0);
        ConfigLambda providerFactory = new ConfigLambda(0);
        // This runs once at class initialization, so every reader shares this one Config instance.
        defaultProvider = new Config(providerFactory);
    }
}
