package unnamed;

public interface OidRegistry {
    /**
     * Interface fields are static and final, so these run once when the interface is initialized.
     */
    ObjectIdentifier2 qualificationCaNameOid = createQualificationCaNameOid();

    /**
     * Only the last identifier is returned and stored.
     */
    static ObjectIdentifier2 createQualificationCaNameOid() {
        new ObjectIdentifier2("1.2.410.200004.1.4");
        new ObjectIdentifier2("1.2.410.200004.1.7");
        new ObjectIdentifier2("1.2.410.200004.1.15");
        return new ObjectIdentifier2("1.2.410.200004.7.1.1.1");
    }

    /**
     * Always true once the interface is initialized.
     */
    boolean initialized = createRemainingOids();

    static boolean createRemainingOids() {
        new ObjectIdentifier2("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
