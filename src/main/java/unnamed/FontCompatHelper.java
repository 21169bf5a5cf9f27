/*
 * Collects static and instance helpers: building a ViewModelProvider from a store owner, lazily
 * creating two shared manager singletons, labelling a few tagged instances, and loading fonts.
 * buildFontFamily turns FontSpec entries into Font objects, either from named system typefaces or
 * from files opened through a ContentResolver. selectBestFont then chooses a font within a family
 * using the distance computed by styleDistance.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class FontCompatHelper implements SharedToken, Keyed {
    public static FontCompatHelper sInstance;
    public final int tag;

    public FontCompatHelper(int i) {
        this.tag = i;
    }

    /**
     * Bit 2 of i replaces the given factory with the owner's default factory, or with
     * ViewModelFactories.INSTANCE when the owner has none. Creation extras come from the owner
     * whenever it provides defaults, and are empty otherwise.
     */
    public static ViewModelProvider createViewModelProvider(ViewModelStoreOwner viewModelStoreOwner, ViewModelFactories viewModelFactories, int i) {
        ViewModelProviderFactory providerFactory = viewModelFactories;
        CreationExtras creationExtras;
        if ((i & 2) != 0) {
            if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                providerFactory = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory();
            } else {
                providerFactory = ViewModelFactories.INSTANCE;
            }
        }
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            creationExtras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = EmptyCreationExtras.INSTANCE;
        }
        // The getClass calls throw NullPointerException on a null factory or null extras before
        // the provider is built.
        providerFactory.getClass();
        creationExtras.getClass();
        return new ViewModelProvider(viewModelStoreOwner.getViewModelStore(), providerFactory, creationExtras);
    }

    public final ShizukuManager getShizukuManager() {
        // Double-checked creation: the unsynchronized read returns an existing instance without
        // locking. The second read inside the lock stops two threads that both saw null from each
        // creating an instance.
        ShizukuManager shizukuManager = ShizukuManager.instance;
        if (shizukuManager == null) {
            synchronized (this) {
                shizukuManager = ShizukuManager.instance;
                if (shizukuManager == null) {
                    shizukuManager = new ShizukuManager();
                    ShizukuManager.instance = shizukuManager;
                }
            }
        }
        return shizukuManager;
    }

    public final ShizukuServiceManager getShizukuServiceManager() {
        // Same double-checked pattern, applied to the service manager singleton.
        ShizukuServiceManager shizukuServiceManager = ShizukuServiceManager.instance;
        if (shizukuServiceManager == null) {
            synchronized (this) {
                shizukuServiceManager = ShizukuServiceManager.instance;
                if (shizukuServiceManager == null) {
                    shizukuServiceManager = new ShizukuServiceManager();
                    ShizukuServiceManager.instance = shizukuServiceManager;
                }
            }
        }
        return shizukuServiceManager;
    }

    @Override
    public final String toString() {
        // Only tags 4, 5 and 7 have fixed labels; any other tag falls back to Object's default
        // form.
        switch (this.tag) {
            case 4:
                return "SharingStarted.Eagerly";
            case 5:
                return "SharingStarted.Lazily";
            case 7:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    /**
     * Picks the font nearest to weight 400 and upright. Ties keep the earlier font, because only a
     * strictly smaller distance replaces it. For example, weight 700 upright scores 3 and weight
     * 400 italic scores 2, so the italic wins. The family must hold at least one font, since index
     * 0 is read unconditionally.
     */
    public static Font selectBestFont(FontFamily fontFamily) {
        FontStyle fontStyle = new FontStyle(400, 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font2 = fontFamily.getFont(i);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    // Builds a family from system fonts ("systemfont" scheme) or provider files; fonts that fail to load are skipped.
    public static FontFamily buildFontFamily(FontSpec[] fontSpecs, ContentResolver resolver) {
        FontFamily.Builder builder = null;
        for (FontSpec spec : fontSpecs) {
            // The scheme is checked again inside the branch, so authority is non-null only for
            // systemfont URIs that carry a family name.
            boolean isSystemFont = Objects.equals(spec.uri.getScheme(), "systemfont");
            Uri uri = spec.uri;
            String variationSettings = spec.variationSettings;
            Font font;
            if (isSystemFont) {
                String authority;
                if (Objects.equals(uri.getScheme(), "systemfont")) {
                    authority = uri.getAuthority();
                } else {
                    authority = null;
                }
                if (authority != null) {
                    // A name the system does not know comes back as the default typeface, so a
                    // result equal to the default is treated as not found.
                    Typeface typeface = Typeface.create(authority, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    if (typeface == null || typeface.equals(defaultTypeface)) {
                        typeface = null;
                    }
                    if (typeface != null) {
                        font = TypefaceCompatUtil.getFirstFont(typeface);
                        if (font != null) {
                            // Variation settings require a cloned Font. If cloning fails, the spec
                            // is dropped rather than used without its settings.
                            if (!TextUtils.isEmpty(variationSettings)) {
                                try {
                                    font = new Font.Builder(font).setFontVariationSettings(variationSettings).build();
                                } catch (IOException e) {
                                    Log.e("TypefaceCompatApi31Impl",
                                            "Failed to clone Font instance. Fall back to provider font.");
                                    font = null;
                                }
                            }
                        } else {
                            font = null;
                        }
                    } else {
                        font = null;
                    }
                } else {
                    font = null;
                }
            } else {
                try {
                    ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null);
                    if (descriptor != null) {
                        try {
                            // Slant 1 means italic and 0 means upright; the ttc index selects a
                            // face inside a font collection file.
                            Font.Builder fontBuilder = new Font.Builder(descriptor).setWeight(spec.weight)
                                    .setSlant(spec.italic ? 1 : 0).setTtcIndex(spec.ttcIndex);
                            if (!TextUtils.isEmpty(variationSettings)) {
                                fontBuilder.setFontVariationSettings(variationSettings);
                            }
                            font = fontBuilder.build();
                        } catch (Throwable e) {
                            try {
                                descriptor.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                            throw e;
                        }
                        // On success the descriptor is closed right after the build.
                        descriptor.close();
                    } else {
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        font = null;
                    }
                } catch (IOException e) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }
            // The first loaded font seeds the builder and later ones are added to it; specs that
            // yielded no font are simply passed over.
            if (font != null) {
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        // Returns null when no spec loaded, which includes an empty array.
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    public static int styleDistance(FontStyle font, FontStyle other) {
        // Each whole 100 of weight difference adds 1, using integer division, so 400 against 450
        // gives 0. A slant mismatch adds 2. For example, 400 upright against 700 italic gives 3 +
        // 2 = 5.
        return (Math.abs(font.getWeight() - other.getWeight()) / 100) + (font.getSlant() == other.getSlant() ? 0 : 2);
    }
}
