/*
 * Holds two untyped fields, target and delegate, which each method casts to the type it needs.
 * Only the pairing set up by the matching constructor makes those casts succeed. Depending on that
 * pairing, the object builds and signs a certificate, finds characters that are not spaces using a
 * boundary finder, runs work-database queries, keeps a map that a lock object guards, and toggles
 * the light and immersive system-bar flags. kind records which constructor was used, but only
 * toString reads it. A method called on an instance built for another pairing fails at its cast.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.autofill.AutofillManager;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class WindowInsetsController2 implements Certificate2, ContentHolder, CursorCallback, ValueProvider2, WorkStateHolder, CertificateSink {
    /**
     * Set by every constructor. toString reads 12 to print bounds, the Window constructor sets 13,
     * the event constructor sets 15, and the certificate constructor sets 19.
     */
    public final int kind;
    public Object target;
    public Object delegate;

    /**
     * Fills a certificate template with a version value of 2 under tag 0, a serial number of one
     * (BigInteger.ONE.toByteArray() is the single byte 1), the subject and issuer names, the
     * validity dates and the options. It then prepares an empty algorithm registry, whose Vector
     * keeps insertion order for the Hashtable entries.
     */
    public WindowInsetsController2(SubjectName subjectName, Date notBefore, Date notAfter, SubjectName issuerName,
                 SignatureOptions options) {
        this.kind = 19;
        BigInteger serial = BigInteger.ONE;
        Locale locale = Locale.ROOT;
        DateWrapper start = new DateWrapper(notBefore);
        DateWrapper end = new DateWrapper(notAfter);
        this.target = new CertificateTemplate();
        ((CertificateTemplate) this.target).version = new TaggedVersion(true, 0, new IntegerValue(2L), 1);
        IntegerValue serialNumber = new IntegerValue();
        serialNumber.bytes = serial.toByteArray();
        serialNumber.start = 0;
        ((CertificateTemplate) this.target).serialNumber = serialNumber;
        ((CertificateTemplate) this.target).subject = subjectName;
        ((CertificateTemplate) this.target).notBefore = start;
        ((CertificateTemplate) this.target).notAfter = end;
        ((CertificateTemplate) this.target).issuer = issuerName;
        ((CertificateTemplate) this.target).extensions = options;
        AlgorithmRegistry registry = new AlgorithmRegistry();
        registry.entries = new Hashtable<>();
        registry.order = new Vector<>();
        this.delegate = registry;
    }

    /**
     * Packs the certificate data, the algorithm and the signature bytes (tagged 0) into a
     * three-element sequence, then reads it back as a DerSequence. Only a sequence of exactly
     * three elements is accepted. Its first element becomes tbsData, and the other two are passed
     * to getInstance and validate. Any other size is logged and yields null.
     */
    public static SignedCertificate createSignedCertificate(CertificateData certificateData, SignatureAlgorithm algorithm, byte[] bytes) {
        EncodingVector vector = new EncodingVector();
        vector.add(certificateData);
        vector.add(algorithm);
        vector.add(new TaggedBytes(0, bytes));
        EncodedSequence encoded = new EncodedSequence(vector, 0);
        encoded.encodedLength = -1;
        DerSequence derSequence = DerSequence.getInstance(encoded);
        SignedCertificate signedCertificate = new SignedCertificate();
        signedCertificate.sequence = derSequence;
        if (derSequence.size() == 3) {
            signedCertificate.tbsData = CertificateData.getInstance(derSequence.elementAt(0));
            SignatureAlgorithm.getInstance(derSequence.elementAt(1));
            ContextMarker.validate(derSequence.elementAt(2));
            return signedCertificate;
        }
        Logger2.error("sequence wrong size for a certificate");
        return null;
    }

    /**
     * Keeps every visibility bit except the ones given. Visibility 0x2010 with clearableFlags 16
     * becomes 0x2000.
     */
    public void clearSystemUiFlags(int clearableFlags) {
        View decorView = ((Window)this.delegate).getDecorView();
        decorView.setSystemUiVisibility((~clearableFlags) & decorView.getSystemUiVisibility());

    }

    @Override
    public Object apply(Object obj) {
        return ((ContinuationCallback) this.delegate).invoke(obj);
    }

    @Override
    public String getName() {
        return (String) this.target;
    }

    @Override
    public void applyTo(ValueSet brandVer) {
        CommonUtils.applyValues(brandVer, (Object[])this.delegate);
    }

    @Override
    public Object evaluate(ValueKey statistic, Object group) {
        return ((BiCallable) this.target).call(statistic, group);
    }

    /**
     * Each call adds one entry whose value set holds a single sequence of the identifier and its
     * attribute value. The entry is appended to the Vector held in delegate, so entries stay in
     * the order of the calls.
     */
    public void addEntry(ObjectIdentifier2 objectIdentifier2, String str) {
        ((ContextHolder2) this.target).getClass();
        AttributeValue attributeValue = AsnUtil.createValue(objectIdentifier2, str);
        Vector entries = (Vector) this.delegate;
        SignerEntry entry = new SignerEntry();
        EncodingVector vector = new EncodingVector(2);
        vector.add(objectIdentifier2);
        vector.add(attributeValue);
        EncodedSequence sequence = new EncodedSequence(vector, 0);
        sequence.encodedLength = -1;
        EncodedSet set = new EncodedSet(0);
        set.sortedElements = set.elements = new AsnElement[]{sequence};
        set.encodedLength = -1;
        entry.values = set;
        entries.addElement(entry);
    }

    @Override
    public int nextNonSpace(int i) {
        int j;
        do {
            j = ((CharBoundaryFinder) this.delegate).preceding(i);
            if(j==-1) {
                return -1;
            }

            i=j;
        } while(Character.isWhitespace(((CharSequence)this.target).charAt(i)));

        return i;
    }

    @Override
    public int previousNonSpace(int i) {
        int j;
        do {
            j = ((CharBoundaryFinder) this.delegate).following(i);
            if(j==-1) {
                return -1;
            }

            i=j;
        } while(Character.isWhitespace(((CharSequence)this.target).charAt(i-1)));

        return i;
    }

    /**
     * Copies the provider's algorithm into the template. If any algorithm entries were registered,
     * it rebuilds them into an entry list in the order they were added, and marks the template
     * when the WATCHED_KEY entry is critical. It then encodes the generated data to the provider's
     * output stream, takes a signature from the signer, and wraps all three into a signed
     * certificate.
     */
    public SignedResult sign2(FeatureRepository provider) {
        SignatureAlgorithm algorithm = ((CertificateTemplate) this.target).algorithm = (SignatureAlgorithm) provider.algorithm;
        AlgorithmRegistry registry = (AlgorithmRegistry) this.delegate;
        Vector order = registry.order;
        if (!order.isEmpty()) {
            int size = order.size();
            DigestAlgorithmInfo[] array = new DigestAlgorithmInfo[size];
            // The array is filled in registry order, and the second loop relies on that so
            // keyOrder matches the order of registration.
            for(int i = 0; i != order.size(); ++i) {
                array[i] = (DigestAlgorithmInfo)registry.entries.get(order.elementAt(i));
            }

            EntryListBuilder builder = new EntryListBuilder();
            builder.entryMap = new Hashtable<>();
            builder.keyOrder = new Vector<>();

            for(int i = 0; i!= size; ++i) {
                DigestAlgorithmInfo entry1 = array[i];
                builder.keyOrder.addElement(entry1.key);
                builder.entryMap.put(entry1.key, entry1);
            }

            ((CertificateTemplate) this.target).extensionEntries = builder;
            DigestAlgorithmInfo entry = (DigestAlgorithmInfo) builder.entryMap.get(DigestAlgorithmInfo.WATCHED_KEY);
            if (entry != null) {
                if (entry.critical) {
                    ((CertificateTemplate) this.target).criticalEntryPresent = true;
                }
            }
        }

        try {
            CertificateData data = ((CertificateTemplate) this.target).generate();
            OutputStream output = (ListRemoteInputsFuture)provider.output;
            data.toAsnObject().encodeTo(output);
            // The stream is closed before sign() is called, which ends the encoded output first.
            output.close();

            byte[] signatureBytes;
            try {
                signatureBytes = ((Signature)provider.signer).sign();
            } catch (SignatureException e2) {
                SignatureException2 exception = new SignatureException2("exception obtaining signature: " + e2.getMessage());
                exception.underlying = e2;
                VarHandle.storeStoreFence();
                throw exception;
            }

            SignedCertificate signedCertificate = createSignedCertificate(data, algorithm, signatureBytes);
            SignedResult signedResult = new SignedResult();
            signedResult.certificate = signedCertificate;
            EntryListBuilder extensions = signedCertificate.tbsData.extensions;
            return signedResult;
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot produce certificate signature", e);
        }
    }

    public boolean containsEntry(WorkGenerationKey generationalId) {
        boolean containsKey;
        // Every access to the map in delegate is synchronized on the object in target, which acts
        // as the shared lock.
        synchronized (this.target) {
            containsKey = ((LinkedHashMap) this.delegate).containsKey(generationalId);
        }
        return containsKey;
    }

    /**
     * Reads the long_value of the Preference row whose key matches. It returns null both when no
     * row matches and when the stored value is NULL.
     */
    public Long getLongPreference(final String namespace) {
        final PooledQuery _statement = PooledQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        _statement.bindString(namespace, 1);
        ((WorkDatabase_Impl) this.target).assertNotSuspendingTransaction();
        Long _result = null;
        final Cursor cursor = ((WorkDatabase_Impl) this.target).query(_statement, null);
        try {
            if (cursor.moveToFirst()) {
                final Long _tmp;
                if (cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getLong(0);
                }
                _result = _tmp;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when the read throws;
            // the statement must not be used afterwards.
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks the manager up from the context on first use and caches it in delegate. A failed
     * lookup is logged and returns null, and because nothing is cached the next call tries again.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager)this.delegate;
        if (autofillManager == null) {
            android.view.autofill.AutofillManager manager = ((Context) this.target).getSystemService(android.view.autofill.AutofillManager.class);
            if (manager != null) {
                this.delegate = manager;
            } else {
                Logger2.warn("Could not locate AutofillManager from context");
                manager = null;
            }

            return manager;
        } else {
            return autofillManager;
        }
    }

    public ArrayList getTagsForWorkSpec(String id) {
        final PooledQuery _statement = PooledQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(id, 1);
        }
        ((WorkDatabase_Impl) this.target).assertNotSuspendingTransaction();
        final Cursor cursor = ((WorkDatabase_Impl) this.target).query(_statement, null);
        try {
            // Keeps any duplicate-free order the cursor returns. A NULL tag is added to the list
            // as null.
            ArrayList _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _item;
                if (cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public int previousNonSpaceBounded(int i) {
        CharSequence charSequence = (CharSequence)this.target;
        int j;
        do {
            j = ((CharBoundaryFinder) this.delegate).following(i);
            if(j==-1 || j==charSequence.length()) {
                return -1;
            }

            i=j;
        } while(Character.isWhitespace(charSequence.charAt(i)));

        return i;
    }

    @Override
    public int nextNonSpaceBounded(int i) {
        int j;
        do {
            j = ((CharBoundaryFinder) this.delegate).preceding(i);
            if(j==-1 || j==0) {
                return -1;
            }

            i=j;
        } while(Character.isWhitespace(((CharSequence)this.target).charAt(i-1)));

        return i;
    }

    /**
     * The insert is committed only if it returns normally. If it throws, endTransaction runs
     * without setTransactionSuccessful, and the exception propagates.
     */
    public void insertInTransaction(WorkRecord workSpec) {
        ((WorkDatabase_Impl) this.target).assertNotSuspendingTransaction();
        ((WorkDatabase_Impl) this.target).beginTransaction();
        try {
            ((WorkRecordDao) this.delegate).insert(workSpec);
            ((WorkDatabase_Impl) this.target).setTransactionSuccessful();
        } finally {
            ((WorkDatabase_Impl) this.target).endTransaction();
        }
    }

    public void notifyVisibility(View view, int i, boolean flag) {
        // Does nothing when no autofill manager can be found.
        android.view.autofill.AutofillManager autofillManager = this.getAutofillManager();
        if (autofillManager != null) {
            autofillManager.notifyViewVisibilityChanged(view, i, flag);
        }
    }

    public NotificationHolder removeEntry(WorkGenerationKey id) {
        NotificationHolder result;
        synchronized (this.target) {
            result = (NotificationHolder) ((LinkedHashMap) this.delegate).remove(id);
        }
        return result;
    }

    /**
     * Matching entries are first copied into a separate map and only then removed. Removing them
     * while iterating the entry set would break that iteration. The removed values come back in
     * the map's insertion order.
     */
    public List removeByWorkSpecId(String workSpecId) {
        workSpecId.getClass();
        List result;
        synchronized (this.target) {
            LinkedHashMap entries = (LinkedHashMap) this.delegate;
            LinkedHashMap res = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                if (EqualityUtil.areEqual(((WorkGenerationKey) entry.getKey()).workSpecId, workSpecId)) {
                    res.put(entry.getKey(), entry.getValue());
                }
            }

            for (WorkGenerationKey key : (Set<WorkGenerationKey>) res.keySet()) {
                ((LinkedHashMap) this.delegate).remove(key);
            }

            result = CollectionsKt3.toList((Iterable) res.values());
        }
        return result;
    }

    public void setLightNavigationBar(boolean flag) {
        // A non-null delegate, the Window, selects the legacy path with the decor view's
        // visibility flags. Only a null delegate uses the insets controller in target. 16 is the
        // light-navigation-bar flag on both paths.
        if (this.delegate != null) {
            if (flag) {
                View decorView = ((Window) this.delegate).getDecorView();
                decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
            } else {
                this.clearSystemUiFlags(16);
            }
        } else {
            WindowInsetsController v = (WindowInsetsController)this.target;
            if (flag) {
                v.setSystemBarsAppearance(16, 16);
            } else {
                v.setSystemBarsAppearance(0, 16);
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 12:
                // Only kind 12 prints its two fields as lower and upper bounds; every other kind
                // uses the default Object text.
                return "Bounds{lower=" + (BoundValue)this.target + " upper=" + (BoundValue)this.delegate + "}";
            default:
                return super.toString();
        }
    }

    public void setLightStatusBar(boolean flag) {
        if (this.delegate != null) {
            if (flag) {
                View decorView = ((Window) this.delegate).getDecorView();
                // 8192 is the light-status-bar visibility flag; on the insets-controller path the
                // matching appearance bit is 8.
                decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
            } else {
                this.clearSystemUiFlags(8192);
            }
        } else {
            WindowInsetsController v = (WindowInsetsController)this.target;
            if (flag) {
                v.setSystemBarsAppearance(8, 8);
            } else {
                v.setSystemBarsAppearance(0, 8);
            }
        }

    }

    /**
     * On the legacy path, the view tag is set, the non-sticky immersive flag 2048 is cleared, and
     * the sticky flag 4096 is set. Otherwise, behavior 2 lets the system bars show briefly when
     * swiped.
     */
    public void setImmersiveMode() {
        if (this.delegate != null) {
            ((Window)this.delegate).getDecorView().setTag(356039078, Integer.valueOf(2));
            this.clearSystemUiFlags(2048);
            View decorView = ((Window)this.delegate).getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4096);
        } else {
            ((WindowInsetsController)this.target).setSystemBarsBehavior(2);
        }
    }

    /**
     * An uninitialized state is reported through illegalState first. A new update job is launched
     * only when the controller is attached, it has no job or its job is no longer active, and an
     * updater is registered under UpdateFlag.KEY.
     */
    public void startPendingUpdate() {
        if ((ToolbarState) this.delegate == ToolbarState.Uninitialized) {
            ThrowHelpers.illegalState("ToolbarRequester is not initialized.");
        }

        UpdateController controller = (UpdateController)this.target;
        if (controller != null && controller.attached) {
            Job2 job = controller.job;
            if (job == null || !job.isActive()) {
                StateCollector updater = (StateCollector) AsnUtil.lookup(controller, UpdateFlag.KEY);
                if (updater != null) {
                    ScopeHandle scope = controller.getScope();
                    StartMode startMode = StartMode.DEFAULT;
                    controller.job = CoroutineLauncher.launch(scope,
                            null, new UpdateTask(controller, updater, null, 26), 1);
                }
            }

        }
    }

    /**
     * Builds a task from the source, the holder and the lock, and runs it on the sink held in
     * delegate.
     */
    public void dispatchEvent(NotificationHolder item, Lock2 callback) {
        EventSource source = (EventSource)this.target;
        source.getClass();
        ProxyUpdateTask task = new ProxyUpdateTask(1);
        task.source = source;
        task.holder = item;
        task.lock = callback;
        VarHandle.storeStoreFence();
        ((EventSink) this.delegate).execute(task);
    }

    public void enqueueEvent(NotificationHolder workSpec, int attemptNumber) {
        workSpec.getClass();
        ((EventSink) this.delegate).execute(new WorkEventWrapper((EventSource)this.target, workSpec, false, attemptNumber));
    }

    /**
     * Under the shared lock, a missing id receives a new holder that records the id. Later calls
     * with an equal id return that same holder.
     */
    public NotificationHolder getOrCreate(WorkGenerationKey id) {
        synchronized (this.target) {
            LinkedHashMap map = (LinkedHashMap) this.delegate;
            Object value = map.get(id);
            if (value == null) {
                NotificationHolder holder = new NotificationHolder();
                value = holder;
                holder.id = id;
                VarHandle.storeStoreFence();
                map.put(id, value);
            }

            return (NotificationHolder) value;
        }
    }

    /**
     * flag is not stored; only kind is kept, and target and delegate stay null.
     */
    public WindowInsetsController2(int kind, boolean flag) {
        this.kind = kind;
    }

    public WindowInsetsController2(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.delegate = obj2;
    }

    /**
     * Kind 8 starts with the toolbar state Uninitialized, which startPendingUpdate checks for.
     * Every other kind gets a fresh lock object and an empty LinkedHashMap for the synchronized
     * map methods.
     */
    public WindowInsetsController2(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 8:
                this.delegate = ToolbarState.Uninitialized;
                break;
            default:
                this.target = new Object();
                this.delegate = new LinkedHashMap();
        }
    }

    public WindowInsetsController2(EventSource eventSource, EventSink eventSink) {
        this.kind = 15;
        eventSource.getClass();
        eventSink.getClass();
        this.target = eventSource;
        this.delegate = eventSink;
    }

    /**
     * Keeps both the window's insets controller and the window. Because delegate is then non-null,
     * the bar methods take their decor-view path.
     */
    public WindowInsetsController2(Window window) {
        this.kind = 13;
        this.target = window.getInsetsController();
        this.delegate = window;
    }
}
