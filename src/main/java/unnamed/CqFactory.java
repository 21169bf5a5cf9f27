package unnamed;

public abstract class CqFactory
{
    public static final IntObjectHashMap createInstance()
    {
        // Each call returns a new map, separate from defaultInstance.
        return new IntObjectHashMap();
    }

    public static final IntObjectHashMap defaultInstance = new IntObjectHashMap(0);
}
