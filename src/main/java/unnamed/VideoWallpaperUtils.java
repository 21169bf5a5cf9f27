/*
 * Collects static helpers that serve several separate parts of the app. One group reads and writes
 * dex profile data: readVersionedProfile and readProfileFile unpack compressed bodies into
 * DexProfile arrays, while encodeProfile, buildProfileBytes and the write* helpers produce the
 * matching layouts, so reader and writer byte orders must change together. Another group drives
 * the video live wallpaper: it detects which of the three service classes is the current
 * wallpaper, picks a different one, writes that service's path and loop-flag files, and only then
 * opens the system chooser. The rest are composable screens and modifiers, a cookie date parser,
 * and camera helpers that parse a hardware config file and turn camera characteristics into
 * display text. The only static field reassigned here is the cached chevron icon.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Base64;
import android.util.Size;
import android.util.SizeF;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.alberia.app.wallpaper.VideoWallpaperActivity;
import com.alberia.app.wallpaper.VideoWallpaperService;
import com.alberia.app.wallpaper.VideoWallpaperService2;
import com.alberia.app.wallpaper.VideoWallpaperService3;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members; being abstract, the class cannot be instantiated.
 */
public abstract class VideoWallpaperUtils {
	/**
	 * Composable lambda singletons built once at class load, each pairing a fixed key with its own
	 * factory instance.
	 */
	public static final ComposableLambda2 captureContentLambda = new ComposableLambda2(-1131826196, new CaptureFactory(15), false);
	public static final ComposableLambda2 dispatchContentLambda = new ComposableLambda2(-2107074557, new ComposeLambdaDispatcher(3), false);
	public static final ComposableLambda2 alternateDispatchContentLambda = new ComposableLambda2(-288601326, new ComposeLambdaDispatcher(4), false);
	/**
	 * Filled by createChevronForward on its first call and returned as is afterwards.
	 */
	public static IconVector chevronForward;
	public static final Object lock = new Object();
	/**
	 * Platform attribute ids for a vector root element; a TypedArray obtained with this array is
	 * indexed by position in it, so reordering entries changes which index holds which attribute.
	 */
	public static final int[] vectorAttrs = {
    android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
    android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth,
    android.R.attr.viewportHeight
	};
	public static final int[] groupAttrs = {
    android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
    android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
	};
	public static final int[] pathAttrs = {
    android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
    android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset,
    android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
    android.R.attr.fillAlpha, android.R.attr.fillType
	};
	public static final int[] clipPathAttrs = {
    android.R.attr.name, android.R.attr.pathData
	};
	public static final ComposeState stateHolder = new ComposeState(false);
	// "pro\0"
	public static final byte[] profileMagic = {112, 114, 111, 0};
	// "prm\0"
	public static final byte[] profileMetadataMagic = {112, 114, 109, 0};
	public static final long[] emptyLongs = new long[0];
	/**
	 * Order matters: chooseWallpaperService takes the first entry that is not the current
	 * wallpaper and falls back to index 0, and readCurrentVideoPath probes the path files in this
	 * order.
	 */
	public static final Class<?>[] videoServiceClasses = {
			VideoWallpaperService.class,
			VideoWallpaperService2.class,
			VideoWallpaperService3.class
	};

	/**
	 * 解析 [0, end) 区间内的 Cookie 日期文本，返回 UTC 毫秒时间戳。
	 */
	public static long parseDateMillis(String input, int end) {
		// With whitespace=false, findLineEnd returns the first index holding a token character, so
		// leading delimiters are skipped and pos starts on the first token, or equals end when
		// there is none.
		int pos = findLineEnd(input, 0, end, false);
		// One Matcher is reused for every token; region() limits each match attempt to the current
		// token only.
		Matcher matcher = CookieDatePatterns.TIME.matcher(input);
		// -1 marks a field not yet seen; each field is taken from the first token that matches its
		// pattern, and later tokens that would also match are ignored.
		int year = -1;
		int hour = -1;
		int dayOfMonth = -1;
		int month = -1;
		int minute = -1;
		int second = -1;
		int tokenEnd;
		// After a token ends at tokenEnd, the delimiters after it are skipped to reach the next
		// token start; the loop stops once no token begins before end.
		for (; pos < end; pos = findLineEnd(input, tokenEnd + 1, end, false)) {
			tokenEnd = findLineEnd(input, pos + 1, end, true);
			matcher.region(pos, tokenEnd);
			// Patterns are tried in the fixed order time, day, month, year, and only for fields
			// still unset, so a token that fits an earlier unfilled pattern is consumed by it and
			// never tested against later ones.
			if (hour == -1 && matcher.usePattern(CookieDatePatterns.TIME).matches()) {
				hour = Integer.parseInt(matcher.group(1));
				minute = Integer.parseInt(matcher.group(2));
				second = Integer.parseInt(matcher.group(3));
			} else if (dayOfMonth == -1 && matcher.usePattern(CookieDatePatterns.DAY_OF_MONTH).matches()) {
				dayOfMonth = Integer.parseInt(matcher.group(1));
			} else if (month == -1 && matcher.usePattern(CookieDatePatterns.MONTH).matches()) {
				String monthString = matcher.group(1).toLowerCase(Locale.US);
				// 月份序号由其在月份模式文本中的位置推算
				month = StringSplitter.indexOf(CookieDatePatterns.MONTH.pattern(), monthString, 0, false, 6) / 4;
			} else if (year == -1 && matcher.usePattern(CookieDatePatterns.YEAR).matches()) {
				year = Integer.parseInt(matcher.group(1));
			}
		}

		// Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
		// 2069, e.g. 85 gives 1985 and 21 gives 2021. A year already widened to 1985 fails the
		// second test, so no value is shifted twice.
		if (70 <= year && year < 100) {
			year += 1900;
		}
		if (year >= 0 && year < 70) {
			year += 2000;
		}
		// Any field still at -1 fails here, as does a year below 1601 or an out-of-range clock or
		// day value, e.g. hour 24 or second 60.
		if (year < 1601 || month == -1 || dayOfMonth < 1 || dayOfMonth >= 32 || hour < 0 || hour >= 24
				|| minute < 0 || minute >= 60 || second < 0 || second >= 60) {
			// Check.argumentFailure reports the bad input; the 0L return is reached only if that
			// call returns normally.
			Check.argumentFailure("Failed requirement.");
			return 0L;
		}

		// The calendar is strict and in UTC, so a day that does not exist in the month, such as 31
		// in a 30-day month, makes getTimeInMillis throw instead of rolling over into the next
		// month.
		Calendar calendar = new GregorianCalendar(TimeZones.UTC);
		calendar.setLenient(false);
		calendar.set(Calendar.YEAR, year);
		// The month is handled as one-based here, while Calendar months start at zero.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		// A new GregorianCalendar starts at the current time, so milliseconds must be cleared or
		// the result would carry the clock's current milliseconds.
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static CameraConfig loadCameraConfig() {
        // Candidate files are tried in list order; the first file that exists, can be read and
        // parses without an exception supplies the result.
        List<String> configPaths = (List<String>) StreamUtils.listOf(new String[]{
            "/odm/etc/camera/CameraHWConfiguration.config",
            "/vendor/etc/camera/CameraHWConfiguration.config"
        });

        for (String path : configPaths) {
            File configFile = new File(path);
            // Missing or unreadable files are skipped without logging; a read or parse exception
            // is logged as a warning and the next path is tried.
            if (configFile.exists() && configFile.canRead()) {
                try {
                    String content = AppUtils2.readFileText(configFile);
                    return parseCameraConfig(content);
                } catch (Exception e) {
                    boolean dbg = AppLog.DEBUG_ENABLED;
                    AppLog.warning("CameraHardwareManager", Errors.builderOf("Read config file ", path, " error: ").append(e.getMessage()).toString());
                }
            }
        }
        // With no usable file, the result has the EMPTY default as its sensor map and null for
        // every other field, so buildCameraInfo finds no per-position entries and uses its own
        // defaults.
        return new CameraConfig(ContentDefaults.EMPTY, null, null, null, null, null, null, null, null);
    }

	/**
	 * Returns one list of decoded byte arrays per string-array resource; resId 0 or an empty typed
	 * array yields an empty list without further reads.
	 */
	public static List<List<byte[]>> loadDecodedStringArrays(Resources res, int resId) {
	    if (resId == 0) return Collections.emptyList();
	    TypedArray ta = res.obtainTypedArray(resId);
	    try {
	        if (ta.length() == 0) return Collections.emptyList();

	        List<List<byte[]>> result = new ArrayList<>();

	        // 判断是不是 "数组的数组"
	        if (ta.getType(0) == TypedValue.TYPE_REFERENCE) {
	            // Only the first entry's type decides the mode; in the nested mode every later
	            // entry is read as a reference too.
	            for (int i = 0; i < ta.length(); i++) {
	                // Entries without a resource id are skipped, so the result can hold fewer
	                // lists than the outer array has items.
	                int id = ta.getResourceId(i, 0);
	                if (id == 0) continue;
	                String[] arr = res.getStringArray(id);
	                List<byte[]> items = new ArrayList<>();
	                for (String b64 : arr) {
	                    // Decoding uses Base64.DEFAULT; a malformed string throws
	                    // IllegalArgumentException, which ends the whole load after the finally
	                    // block recycles the array.
	                    items.add(Base64.decode(b64, Base64.DEFAULT));
	                }
	                result.add(items);
	            }
	        } else {
	            // 只有一个 string-array
	            String[] arr = res.getStringArray(resId);
	            List<byte[]> items = new ArrayList<>();
	            for (String b64 : arr) {
	                items.add(Base64.decode(b64, Base64.DEFAULT));
	            }
	            result.add(items);
	        }
	        return result;
	    } finally {
	        // recycle runs on every path, including the early empty return and decode failures;
	        // the TypedArray must not be touched after this.
	        ta.recycle();
	    }
	}

	/** Reads {@code count} delta-encoded 16-bit values and returns the running sums. */
	public static int[] readCumulativeIndices(ByteArrayInputStream bais, int count) throws IOException {
		int[] out = new int[count];
		int file = 0;

		for (int i = 0; i < out.length; i++) {
			// Each 2-byte value is a delta added to the running total, e.g. deltas 3, 2, 5 give 3,
			// 5, 10; count 0 gives an empty array. The total is an int, so results can exceed
			// 65535.
			file += (int) StreamUtils.readUInt(bais, 2);
			out[i] = file;
		}

		return out;
	}

	/**
	 * Parses a profile metadata file and fills the given dex entries from it.
	 */
	public static DexProfile[] readVersionedProfile(FileInputStream stream, byte[] expectedVersion, byte[] desiredVersion, DexProfile[] dexNamesToPrefill) throws IOException {
		// Version 1 metadata skips this block and is handled below; version 2 is handled entirely
		// inside it; any other version is rejected.
		if (!Arrays.equals(expectedVersion, AppUtils2.METADATA_VERSION_1)) {
			if (Arrays.equals(expectedVersion, AppUtils2.METADATA_VERSION_2)) {
				// Version 2 header: a 2-byte dex count, a 4-byte uncompressed size, then a 4-byte
				// compressed size that is read as the first argument to readCompressed, and
				// finally the compressed body.
				int numFiles= (int) StreamUtils.readUInt(stream, 2);
				long uncompressedSize = StreamUtils.readUInt(stream, 4);
				byte[] compressedData = StreamUtils.readCompressed(stream, (int) StreamUtils.readUInt(stream, 4), (int) uncompressedSize);
				// Any byte above 0 after the compressed body marks the file as malformed; read()
				// returning -1 at end of stream passes the check.
				if (stream.read() > 0) {
					Check.stateFailure("Content found after the end of file");
					return null;
				} else {
					// The decompressed body is parsed from memory; closing a ByteArrayInputStream
					// has no effect, so the try block only scopes it.
					try (ByteArrayInputStream bais = new ByteArrayInputStream(compressedData)) {
						return readDexFileEntriesV2(bais, desiredVersion, numFiles, dexNamesToPrefill);
					}
				}
			} else {
				Check.stateFailure("Unsupported meta version");
				return null;
			}
		}

		// Only version 1 metadata gets here, and a sectioned target version cannot be filled from
		// it, so that pairing is refused.
		if (Arrays.equals(desiredVersion, AppUtils2.PROFILE_VERSION_SECTIONED)) {
			Check.stateFailure("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
			return null;
		}

		if (!Arrays.equals(expectedVersion, AppUtils2.METADATA_VERSION_1)) {
			Check.stateFailure("Unsupported meta version");
			return null;
		}

		// Version 1 differs from version 2 only in the width of the dex count: one byte instead of
		// two.
		int numFiles = (int) StreamUtils.readUInt(stream, 1);
		long uncompressedSize = StreamUtils.readUInt(stream, 4);
		byte[] compressedData = StreamUtils.readCompressed(stream, (int) StreamUtils.readUInt(stream, 4), (int) uncompressedSize);

		if (stream.read() > 0) {
			Check.stateFailure("Content found after the end of file");
			return null;
		} else {
			try (ByteArrayInputStream bais = new ByteArrayInputStream(compressedData)) {
				return readDexFileEntries(bais, numFiles, dexNamesToPrefill);
			}
		}
	}

	public static DexProfile[] readDexFileEntries(ByteArrayInputStream bais, int numFiles, DexProfile[] dexNamesToPrefill) throws IOException {
		if (bais.available() == 0) {
			return new DexProfile[0]; // Empty Profiles aren't invalid, so we don't want to return null.
		}

		// Entries are matched by position, so the metadata must list exactly as many dex files as
		// the caller prefilled.
		if (numFiles != dexNamesToPrefill.length) {
			Check.stateFailure("Mismatched number of dex files found in metadata");
			return null;
		}

		String[] dexKeys = new String[numFiles];
		int[] numMethodsInDexFile = new int[numFiles];

		// All key headers come first in the body, then each dex's delta-coded indices, so the two
		// loops must read in this order.
		for (int i = 0; i < numFiles; i++) {
			int currentKeySize = (int) StreamUtils.readUInt(bais, 2);
			numMethodsInDexFile[i] = (int) StreamUtils.readUInt(bais, 2);
			dexKeys[i] = new String(StreamUtils.readBytes(bais, currentKeySize), StandardCharsets.UTF_8);
		}

		for (int i = 0; i < numFiles; i++) {
			DexProfile dex = dexNamesToPrefill[i];
			// Each key must equal the prefilled dexName exactly and appear at the same index.
			if (!dex.dexName.equals(dexKeys[i])) {
				Check.stateFailure("Order of dexfiles in metadata did not match baseline");
				return null;
			}

			// The caller's DexProfile objects are updated in place, and the returned array is the
			// one that was passed in.
			dex.classSetSize = numMethodsInDexFile[i];
			dex.classes = readCumulativeIndices(bais, dex.classSetSize);
		}

		return dexNamesToPrefill;
	}

	public static DexProfile[] readDexFileEntriesV2(ByteArrayInputStream bais, byte[] desiredVersion, int numFiles, DexProfile[] dexNamesToPrefill) throws IOException {
		if (bais.available() == 0) {
			return new DexProfile[0]; // Empty Profiles aren't invalid, so we don't want to return null.
		}

		if (numFiles != dexNamesToPrefill.length) {
			Check.stateFailure("Mismatched number of dex files found in metadata");
			return null;
		}

		// Each record holds 2 skipped bytes, a key length, the key, a 4-byte value stored into
		// typeIdCount, an index count, and then that many delta-coded indices.
		for (int i = 0; i < numFiles; i++) {
			// 跳过未使用的 2 字节字段
			StreamUtils.readUInt(bais, 2);
			int currentKeySize = (int) StreamUtils.readUInt(bais, 2);
			String dexKey = new String(StreamUtils.readBytes(bais, currentKeySize), StandardCharsets.UTF_8);
			long checksumFromFile = StreamUtils.readUInt(bais, 4);
			int numMethodsForDex = (int) StreamUtils.readUInt(bais, 2);

			// Finds the dex data whose short file name matches the profile key.
			DexProfile dex = null;
			if (dexNamesToPrefill.length > 0) {
				// Extract short filename from dexKey (e.g. "/base.apk!classes.dex" -> "classes.dex")
				int colonIdx = dexKey.indexOf("!");
				if (colonIdx < 0) {
					colonIdx = dexKey.indexOf(":");
				}
				// A separator at position 0 is treated as absent and the whole key is compared;
				// e.g. "base.apk:classes2.dex" has no "!", so ":" splits it into "classes2.dex".
				String shortFilename = colonIdx > 0 ? dexKey.substring(colonIdx + 1) : dexKey;
				// The first prefilled entry with that name wins; a later entry with the same name
				// is never matched.
				for (int i2 = 0; i2 < dexNamesToPrefill.length; i2++) {
					if (dexNamesToPrefill[i2].dexName.equals(shortFilename)) {
						dex = dexNamesToPrefill[i2];
						break;
					}
				}
			}

			// One key with no matching prefilled entry aborts the whole parse, even if earlier
			// entries were already updated.
			if (dex == null) {
				Check.stateFailure("Missing profile key: ".concat(dexKey));
				return null;
			}

			dex.typeIdCount = checksumFromFile;
			// The indices are always read so the stream stays aligned on the next record, even
			// when the version check below discards them.
			int[] methodsInfo = readCumulativeIndices(bais, numMethodsForDex);

			// The class list is only kept for the uncompressed profile version.
			if (Arrays.equals(desiredVersion, AppUtils2.PROFILE_VERSION_UNCOMPRESSED)) {
				dex.classSetSize = numMethodsForDex;
				dex.classes = methodsInfo;
			}
		}

		// Prefilled entries never named in the metadata keep whatever values they held before the
		// call.
		return dexNamesToPrefill;
	}

	/**
	 * Parses a compressed profile file whose version has been read already.
	 */
	public static DexProfile[] readProfileFile(
			FileInputStream stream, byte[] expectedVersion, String profileSource
	) throws IOException {
		// Only the compressed profile layout is accepted; encodeProfile writes it in the same
		// order.
		if (!Arrays.equals(expectedVersion, AppUtils2.PROFILE_VERSION_COMPRESSED)) {
			Check.stateFailure("Unsupported version");
			return null;
		}

		// Header: a 1-byte dex count, a 4-byte uncompressed size, a 4-byte compressed size, then
		// the compressed body, which must end the stream.
		int numFiles = (int) StreamUtils.readUInt(stream, 1);
		long uncompressedSize = StreamUtils.readUInt(stream, 4);
		byte[] compressedData = StreamUtils.readCompressed(stream, (int) StreamUtils.readUInt(stream, 4), (int) uncompressedSize);

		if (stream.read() > 0) {
			Check.stateFailure("Content found after the end of file");
			return null;
		} else {
			try (ByteArrayInputStream bais = new ByteArrayInputStream(compressedData)) {
				return parseProfileLines(bais, profileSource, numFiles);
			}
		}
	}

	public static DexProfile[] parseProfileLines(ByteArrayInputStream bais, String profileSource, int numFiles) throws IOException {
		if (bais.available() == 0) {
			return new DexProfile[0]; // Empty Profiles aren't invalid, so we don't want to return null.
		}

		// Two passes over the body: every dex header first, then each dex's data in the same
		// order, matching what buildProfileBytes writes for the non-interleaved versions.
		DexProfile[] profileData = new DexProfile[numFiles];
		// Read fixed header of each dex file
		for (int i = 0; i < numFiles; i++) {
			int currentKeySize = (int) StreamUtils.readUInt(bais, 2);
			int numMethodsForDex = (int) StreamUtils.readUInt(bais, 2);
			// methodBitmapSize is the byte length of this dex's hot-method region in the second
			// pass and is stored as hotMethodRegionSize; numClassDescriptors sets the bit count of
			// the trailing flag bitmap.
			long methodBitmapSize = StreamUtils.readUInt(bais, 4);
			long checksum = StreamUtils.readUInt(bais, 4);
			long numClassDescriptors = StreamUtils.readUInt(bais, 4);
			byte[] dexKeyBytes = StreamUtils.readBytes(bais, currentKeySize);

			String dexKey = new String(dexKeyBytes, StandardCharsets.UTF_8);

			int[] methodBitmapIndex = new int[numMethodsForDex];
			TreeMap<Integer, Integer> methodFlags = new TreeMap<>();

			DexProfile dexData = new DexProfile();
			dexData.apkName = profileSource;
			dexData.dexName = dexKey;
			dexData.dexChecksum = checksum;
			dexData.typeIdCount = 0L;
			dexData.classSetSize = numMethodsForDex;
			dexData.hotMethodRegionSize = (int) methodBitmapSize;
			dexData.numMethodIds = (int) numClassDescriptors;
			dexData.classes = methodBitmapIndex;
			dexData.methods = methodFlags;
			// The fence orders the field stores before the object is placed in the array.
			VarHandle.storeStoreFence();
			profileData[i] = dexData;
		}

		// Read method and class flags
		for (int i = 0; i < numFiles; i++) {
			DexProfile curDexInfo = profileData[i];
			// The hot-method region is bounded by byte count: reading stops once
			// hotMethodRegionSize bytes are consumed, measured through available(). E.g. with 100
			// bytes available and a 12-byte region, the loop ends when 88 remain.
			int availableDataBytes = bais.available();
			int bitmapSizeFlags = curDexInfo.hotMethodRegionSize;
			int numberOfClasses = curDexInfo.numMethodIds;
			TreeMap<Integer, Integer> methodFlags = curDexInfo.methods;
			int startOfRemainingData = availableDataBytes - bitmapSizeFlags;
			int bitmapIdx = 0;
			while (bais.available() > startOfRemainingData) {
				// Method ids are delta-coded from 0: each 2-byte value is added to the previous
				// id, and the resulting id gets flag 1.
				bitmapIdx += (int) StreamUtils.readUInt(bais, 2);
				// 1 = hot method flag
				methodFlags.put(bitmapIdx, 1);
				// The data after each method is read and dropped: per fragment a 2-byte value and
				// a type byte, then, unless the type is 6 or 7, that many groups each made of one
				// skipped byte and a count of 2-byte values.
				int numFragments = (int) StreamUtils.readUInt(bais, 2);

				for (int j = numFragments; j > 0; j--) {
					StreamUtils.readUInt(bais, 2);
					int fragmentType = (int) StreamUtils.readUInt(bais, 1);
					// Fragment types 6 and 7 carry no further data
					if (fragmentType == 6 || fragmentType == 7) {
						continue;
					}
					for (int k = fragmentType; k > 0; k--) {
						StreamUtils.readUInt(bais, 1);
						int hotMethodIndex = (int) StreamUtils.readUInt(bais, 1);
						for (int l = hotMethodIndex; l > 0; l--) {
							StreamUtils.readUInt(bais, 2);
						}
					}
				}
			}

			// Ending past the region means the per-method data overran its declared size, so the
			// parse is rejected instead of misreading the class indices.
			if (bais.available() != startOfRemainingData) {
				Check.stateFailure("Read too much data during profile line parse");
				return null;
			}

			// Delta-coded class indices follow the method region, then the flag bitmap.
			curDexInfo.classes = readCumulativeIndices(bais, curDexInfo.classSetSize);

			// Two bits per method, rounded up to whole bytes.
			int profileAlignedSize = ((numberOfClasses * 2 + 7) & -8) / 8;
			// E.g. 5 ids need 10 bits, rounded up to 16, so 2 bytes are read.
			byte[] classBitmaps = StreamUtils.readBytes(bais, profileAlignedSize);
			// BitSet.valueOf takes bit n from byte n/8 at position n%8, the same placement
			// writeDexData uses when it sets bits.
			BitSet classBitsFound = BitSet.valueOf(classBitmaps);
			for (int j = 0; j < numberOfClasses; j++) {
				int classFlags = 0;
				// Bit j in the first block adds flag 2 and bit j + numberOfClasses in the second
				// block adds flag 4; both merge with a flag 1 already stored, so a hot method with
				// its second-block bit ends as 5.
				if (classBitsFound.get(j)) {
					classFlags |= 2;
				}
				if (classBitsFound.get(j + numberOfClasses)) {
					classFlags |= 4;
				}
				// Ids with neither bit are not added, so the map holds only ids that carry at
				// least one flag.
				if (classFlags == 0) continue;
				Integer currentFlags = methodFlags.get(j);
				if (currentFlags == null) currentFlags = 0;
				methodFlags.put(j, currentFlags | classFlags);
			}
		}

		return profileData;
	}

	public static final void resumeTask(QueuedTask task, ResumeTarget delegate, boolean undispatched) {
		// The state is taken once and split into failure or success; a failure is wrapped by
		// createFailure so resumeWith receives it as a value rather than as a thrown exception.
		Object state = task.takeState();
		Throwable exception = task.exceptionalResult(state);
		Object result;
		if (exception != null) {
			result = SharedFunctions.createFailure(exception);
		} else {
			result = task.successfulResult(state);
		}
		// The undispatched path requires a DispatchedResumeTarget, or the cast throws
		// ClassCastException; its inner continuation is resumed on this thread with its context
		// elements installed.
		if (undispatched) {
			DispatchedResumeTarget dispatched = (DispatchedResumeTarget) delegate;
			ContextualResumeTarget continuation = dispatched.delegate;
			Object countOrElement = dispatched.countOrElement;
			ExecutionContext context = continuation.context();
			// updateThreadContext returns the prior state; NO_THREAD_ELEMENTS means nothing was
			// installed, so no completion is tracked.
			Object oldValue = SlotIterator.updateThreadContext(context, countOrElement);
			UndispatchedCompletion completion;
			if (oldValue != SlotIterator.NO_THREAD_ELEMENTS) {
				completion = UndispatchedSupport.updateUndispatchedCompletion(continuation, context, oldValue);
			} else {
				completion = null;
			}
			try {
				continuation.resumeWith(result);
			} catch (Throwable e) {
				// If resumeWith throws, the context is restored unless a completion exists and
				// clearThreadContext returns false, and the exception is rethrown unchanged.
				if (completion == null || completion.clearThreadContext()) {
					SlotIterator.restoreThreadContext(context, oldValue);
				}
				throw e;
			}
			// The success path uses the same rule as the failure path: restore unless a completion
			// exists whose clearThreadContext returns false.
			if (completion != null && !completion.clearThreadContext()) {
				return;
			}
			SlotIterator.restoreThreadContext(context, oldValue);
			return;
		}
		// Dispatched path: the result goes straight to the delegate without touching the thread
		// context.
		delegate.resumeWith(result);
	}

	/** 写入播放模式标记文件 */
	public static void writeLoopMode(VideoWallpaperActivity activity, boolean playOnce, Class<?> serviceClass) throws IOException {
		// The flag file name follows the service class; a class other than the three known
		// services keeps the first service's name.
		String flagName = "unmute";
		if (!serviceClass.equals(VideoWallpaperService.class)) {
			if (serviceClass.equals(VideoWallpaperService2.class)) {
				flagName = "unmute_2";
			} else if (serviceClass.equals(VideoWallpaperService3.class)) {
				flagName = "unmute_3";
			}
		}
		File f = new File(activity.getFilesDir() + "/" + flagName);

		boolean dbg;

		// 循环播放时创建标记文件，播放一次时删除
		if (!playOnce) {
			// createNewFile returns false without error when the file exists, so repeated calls
			// are harmless; the file's absence alone means play once.
			f.createNewFile();
		} else {
			if (f.exists()) {
				f.delete();
			}
		}

		dbg = AppLog.DEBUG_ENABLED;
		AppLog.debug("WallpaperServiceManager", "播放模式已保存到 " + flagName + ": " + (playOnce ? "播放一次" : "循环播放"));
	}

	/** 写入视频路径到服务对应的文件 */
	public static void writeVideoPath(VideoWallpaperActivity activity, String path, Class<?> serviceClass) throws IOException {
		// Uses the same per-service naming as readCurrentVideoPath, so the path written here is
		// found there.
		String fileName = videoPathFileName(serviceClass);
		// MODE_PRIVATE replaces any earlier content rather than appending to it.
		FileOutputStream stream = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			// The path is encoded with TextCharsets.DEFAULT, the charset readCurrentVideoPath
			// decodes with.
			byte[] pathBytes = path.getBytes(TextCharsets.DEFAULT);
			stream.write(pathBytes);
		} catch (Throwable e) {
			try {
				throw e;
			} finally {
				SlotIterator.closeFinally(stream, e);
			}
		}

		stream.close();
		boolean dbg = AppLog.DEBUG_ENABLED;
		AppLog.debug("WallpaperServiceManager", "视频路径已保存到服务文件: " + fileName);
	}

	public static void applyLiveWallpaper(VideoWallpaperActivity activity, String path) throws IOException {
		boolean dbg;
		try {
			SharedPreferences prefs =
					activity.getSharedPreferences("wallpaper_service_prefs", Context.MODE_PRIVATE);
			// Loop mode defaults to off, so without a saved preference the video plays once.
			boolean loopModeEnabled = prefs.getBoolean("loop_mode_enabled", false);
			boolean playOnce = !loopModeEnabled;

			dbg = AppLog.DEBUG_ENABLED;
			AppLog.debug("WallpaperServiceManager", "开始设置视频壁纸: " + path +
					", 播放模式: " + (loopModeEnabled ? "循环播放" : "播放一次"));

			// The service is chosen first and both of its files are written before the chooser
			// opens, so the component shown there already has its path and mode files.
			Class<?> selectedService = chooseWallpaperService(activity);
			AppLog.debug("WallpaperServiceManager", "选择服务: " +
					selectedService.getSimpleName());
			writeVideoPath(activity, path, selectedService);
			writeLoopMode(activity, playOnce, selectedService);
			ComponentName cn = new ComponentName(activity, selectedService);
			// This opens the system live-wallpaper preview for the chosen component; the wallpaper
			// changes only if the user confirms there.
			Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", cn);
			activity.startActivity(intent);
			AppLog.debug("WallpaperServiceManager", "已启动壁纸设置页面: " + selectedService.getSimpleName());

			AppLog.debug("WallpaperServiceManager", "视频壁纸设置完成，使用服务: " + selectedService.getSimpleName());
		} catch (Exception e) {
			dbg = AppLog.DEBUG_ENABLED;
			// Every exception is logged and rethrown; files written before the failure stay on
			// disk.
			AppLog.errorWithException("WallpaperServiceManager", "设置视频壁纸失败", e);
			throw e;
		}
	}

	public static final UiModifier pointerBlockModifier(BiCallback block) {
        // Each call builds a new node; the fence orders the store of block before the node is
        // returned.
        PointerBlockNode node = new PointerBlockNode();
        node.block = block;
        VarHandle.storeStoreFence();
        return node;
    }

	/** 把打包的两个 float 各减去 paddingV，最小为 0 */
    public static final long clampPackedSize(float paddingV, long intSize) {
        // The high 32 bits hold the first float's raw bits and the low 32 the second; e.g. 100 and
        // 50 with padding 10 give 90 and 40, and padding 120 gives 0 and 0.
        float w = Float.intBitsToFloat((int) (intSize >> 32));
        float h = Float.intBitsToFloat((int) (intSize & 0xffffffffL));
        w = Math.max(0f, w - paddingV);
        h = Math.max(0f, h - paddingV);
		// Masking the low half keeps a negative int from sign-extending over the high half.
		return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xffffffffL);
    }

	public static boolean encodeProfile(ByteArrayOutputStream bcp, byte[] version, DexProfile[] dexData) {
		try {
			// Sectioned layout: three sections are built in memory, each checked against a
			// predicted size, then a header table with offsets is written, followed by the bodies
			// in table order.
			if (Arrays.equals(version, AppUtils2.PROFILE_VERSION_SECTIONED)) {
				List<ProfileSection> sections = new ArrayList<>(3);
				List<byte[]> compressedContents = new ArrayList<>(3);

				// Write DexFileDataBlock
				ProfileSection fileSection;
				try (ByteArrayOutputStream fileBlockStream = new ByteArrayOutputStream()) {
					// File table: a 2-byte count, then per dex three 4-byte values, a 2-byte key
					// length and the key; e.g. one dex with a 20-byte key predicts 2 + 14 + 20 =
					// 36 bytes.
					StreamUtils.writeUInt16(fileBlockStream, dexData.length);
					int size = 2;
					for (int i = 0; i < dexData.length; i++) {
						DexProfile dex = dexData[i];
						StreamUtils.writeUInt(fileBlockStream, dex.dexChecksum, 4);
						StreamUtils.writeUInt(fileBlockStream, dex.typeIdCount, 4);
						StreamUtils.writeUInt(fileBlockStream, dex.numMethodIds, 4);
						// Sectioned keys are built with "!" as separator by dexLocationKey.
						String dexKey = dexLocationKey(dex.apkName, dex.dexName, AppUtils2.PROFILE_VERSION_SECTIONED);
						size += 14;
						int size2 = dexKey.getBytes(StandardCharsets.UTF_8).length;
						StreamUtils.writeUInt16(fileBlockStream, size2); // length of dex key
						size += size2;
						fileBlockStream.write(dexKey.getBytes(StandardCharsets.UTF_8));
					}
					byte[] fileBlock = fileBlockStream.toByteArray();
					if (size != fileBlock.length) {
						String msg =
								"Expected size " + size + ", does not match actual size " + fileBlock.length;
						throw new IllegalStateException(msg);
					}
					fileSection = new ProfileSection(1, false, fileBlock);
				}
				sections.add(fileSection);

				// Write the class index section
				ProfileSection hotMethodSection;
				try (ByteArrayOutputStream hotMethodStream = new ByteArrayOutputStream()) {
					int size = 0;
					for (int i = 0; i < dexData.length; i++) {
						DexProfile dex = dexData[i];
						// Per dex: a 2-byte index, a 2-byte count, then delta-coded indices; the
						// prediction uses classSetSize while the loop writes classes.length
						// values, so the size check throws if the two differ.
						StreamUtils.writeUInt16(hotMethodStream, i);
						size += 4;
						StreamUtils.writeUInt16(hotMethodStream, dex.classSetSize);
						size += dex.classSetSize * 2;
						int cur = 0;
						for (int ms : dex.classes) {
							// Writes each index as the difference from the previous one, the
							// inverse of readCumulativeIndices; e.g. 3, 5, 10 are written as 3, 2,
							// 5.
							StreamUtils.writeUInt16(hotMethodStream, ms - cur);
							cur = ms;
						}
					}
					byte[] hotMethodsBytes = hotMethodStream.toByteArray();
					if (size != hotMethodsBytes.length) {
						String msg =
								"Expected size " + size + ", does not match actual size " + hotMethodsBytes.length;
						throw new IllegalStateException(msg);
					}
					hotMethodSection = new ProfileSection(3, true, hotMethodsBytes);
				}
				sections.add(hotMethodSection);

				// Write the method flag section
				ProfileSection classFlagSection;
				try (ByteArrayOutputStream classFlagsStream = new ByteArrayOutputStream()) {
					int size = 0;
					for (int i = 0; i < dexData.length; i++) {
						DexProfile dex = dexData[i];
						// The union of every flag used in this dex decides which bitmap blocks
						// writeClassBitmap emits and is written as the 2-byte flag field.
						int classesFlags = 0;
						for (Map.Entry<Integer, Integer> method : dex.methods.entrySet()) {
							classesFlags |= method.getValue();
						}
						byte[] classes;
						try (ByteArrayOutputStream classesStream = new ByteArrayOutputStream()) {
							writeClassBitmap(classesStream, classesFlags, dex);
							classes = classesStream.toByteArray();
						}
						byte[] classIndices;
						try (ByteArrayOutputStream indicesStream = new ByteArrayOutputStream()) {
							writeMethodFlags(indicesStream, dex);
							classIndices = indicesStream.toByteArray();
						}
						StreamUtils.writeUInt16(classFlagsStream, i); // index of dex file
						// linesSize counts the 2-byte flag field plus both payloads; the 6 added
						// before it cover the 2-byte dex index and the 4-byte length field.
						int linesSize = classes.length + 2 + classIndices.length;
						size += 6;
						StreamUtils.writeUInt(classFlagsStream, linesSize, 4);
						StreamUtils.writeUInt16(classFlagsStream, classesFlags);
						classFlagsStream.write(classes);
						classFlagsStream.write(classIndices);
						size += linesSize;
					}
					byte[] classesFlags = classFlagsStream.toByteArray();
					if (size != classesFlags.length) {
						String msg =
								"Expected size " + size + ", does not match actual size " + classesFlags.length;
						throw new IllegalStateException(msg);
					}
					classFlagSection = new ProfileSection(4, true, classesFlags);
				}
				sections.add(classFlagSection);

				// Write Header
				long offset = 12L + sections.size() * 16;
				// Offsets start past 12 bytes plus 16 table bytes per section, and each body
				// offset is the previous one plus its stored length; with three sections the first
				// body starts at 60.
				StreamUtils.writeUInt(bcp, sections.size(), 4);
				for (int i = 0; i < sections.size(); i++) {
					ProfileSection profileSection = sections.get(i);
					int sectionType = profileSection.type;
					byte[] contents = profileSection.contents;
					long metadataFileId;
					// Each section type is stored as an id one lower; only types 1, 3 and 4 are
					// created here, and an unknown type throws.
					if (sectionType == 1) {
						metadataFileId = 0L;
					} else if (sectionType == 2) {
						metadataFileId = 1L;
					} else if (sectionType == 3) {
						metadataFileId = 2L;
					} else if (sectionType == 4) {
						metadataFileId = 3L;
					} else if (sectionType == 5) {
						metadataFileId = 4L;
					} else {
						throw new NullPointerException();
					}
					StreamUtils.writeUInt(bcp, metadataFileId, 4);
					StreamUtils.writeUInt(bcp, offset, 4);
					int length;
					// Compressed sections store the compressed length then the uncompressed size;
					// stored sections store their length and 0.
					if (profileSection.needsCompression) {
						long uncompressedSize = contents.length;
						byte[] compressed = StreamUtils.compress(contents);
						compressedContents.add(compressed);
						StreamUtils.writeUInt(bcp, compressed.length, 4);
						StreamUtils.writeUInt(bcp, uncompressedSize, 4);
						length = compressed.length;
					} else {
						compressedContents.add(contents);
						StreamUtils.writeUInt(bcp, contents.length, 4);
						StreamUtils.writeUInt(bcp, 0L, 4);
						length = contents.length;
					}
					offset += (long) length;
				}

				// Bodies are written in table order, which is what makes the computed offsets
				// point at them.
				for (int i = 0; i < compressedContents.size(); i++) {
					bcp.write(compressedContents.get(i));
				}
			} else if (Arrays.equals(version, AppUtils2.PROFILE_VERSION_COMPRESSED)) {
				// Compressed layout: a 1-byte dex count, 4-byte uncompressed length, 4-byte
				// compressed length, then the body; readProfileFile reads this same order.
				byte[] s = buildProfileBytes(dexData, AppUtils2.PROFILE_VERSION_COMPRESSED);
				// numDexFiles
				StreamUtils.writeUInt(bcp, dexData.length, 1);
				// lenSection
				StreamUtils.writeUInt(bcp, s.length, 4);
				byte[] sz = StreamUtils.compress(s);
				// lenCompressed
				StreamUtils.writeUInt(bcp, sz.length, 4);
				bcp.write(sz);
				return true;
			} else if (Arrays.equals(version, AppUtils2.PROFILE_VERSION_UNCOMPRESSED_FLAGGED)) {
				// numDexFiles
				StreamUtils.writeUInt(bcp, dexData.length, 1);
				// Per dex: key length, class count, method byte size, checksum, key, then each
				// method id with a zero 2-byte field, then class ids as absolute values, not
				// deltas.
				for (int i = 0; i < dexData.length; i++) {
					DexProfile dex = dexData[i];
					// Every method in the map counts 4 bytes here, whatever its flags, matching
					// the two 2-byte writes per method below.
					int sz = dex.methods.size() * 4;
					// profileKey
					String profileKey = dexLocationKey(dex.apkName, dex.dexName, AppUtils2.PROFILE_VERSION_UNCOMPRESSED_FLAGGED);
					int size = profileKey.getBytes(StandardCharsets.UTF_8).length;
					// lenProfileKey
					StreamUtils.writeUInt16(bcp, size);
					// numClasses
					StreamUtils.writeUInt16(bcp, dex.classes.length);
					// lenSizeMethods
					StreamUtils.writeUInt(bcp, sz, 4);
					// checkSum
					StreamUtils.writeUInt(bcp, dex.dexChecksum, 4);
					// profileKey
					bcp.write(profileKey.getBytes(StandardCharsets.UTF_8));
					for (Integer idx : dex.methods.keySet()) {
						StreamUtils.writeUInt16(bcp, idx);
						StreamUtils.writeUInt16(bcp, 0);
					}
					for (int m : dex.classes) {
						StreamUtils.writeUInt16(bcp, m);
					}
				}
			} else if (Arrays.equals(version, AppUtils2.PROFILE_VERSION_COMPRESSED_INTERLEAVED)) {
				byte[] s = buildProfileBytes(dexData, AppUtils2.PROFILE_VERSION_COMPRESSED_INTERLEAVED);
				// numDexFiles
				StreamUtils.writeUInt(bcp, dexData.length, 1);
				// lenSection
				StreamUtils.writeUInt(bcp, s.length, 4);
				byte[] sz = StreamUtils.compress(s);
				// lenCompressed
				StreamUtils.writeUInt(bcp, sz.length, 4);
				bcp.write(sz);
				return true;
			} else if (Arrays.equals(version, AppUtils2.PROFILE_VERSION_UNCOMPRESSED)) {
				// Uncompressed layout: a 2-byte dex count, then per dex key length, method count,
				// class count, checksum and key, followed by method ids and class ids as absolute
				// values.
				StreamUtils.writeUInt16(bcp, dexData.length);
				for (DexProfile dex : dexData) {
					String s = dex.apkName;
					TreeMap<Integer, Integer> methods = dex.methods;
					String profileKey = dexLocationKey(s, dex.dexName, AppUtils2.PROFILE_VERSION_UNCOMPRESSED);

					StreamUtils.writeUInt16(bcp, profileKey.getBytes(StandardCharsets.UTF_8).length);
					StreamUtils.writeUInt16(bcp, methods.size());
					StreamUtils.writeUInt16(bcp, dex.classes.length);
					StreamUtils.writeUInt(bcp, dex.dexChecksum, 4);
					bcp.write(profileKey.getBytes(StandardCharsets.UTF_8));

					for (Integer hot : methods.keySet()) {
						StreamUtils.writeUInt16(bcp, hot);
					}
					for (int method : dex.classes) {
						StreamUtils.writeUInt16(bcp, method);
					}
				}
			} else {
				// An unknown version writes nothing and returns false; every other branch returns
				// true.
				return false;
			}

			return true;
		} catch (Throwable e) {
			// Checked exceptions such as IOException escape undeclared through sneakyThrow, which
			// throws itself, so this throw statement is never reached.
			throw sneakyThrow(e);
		}
	}

	public static void writeDexData(
			ByteArrayOutputStream baos, DexProfile dexData
	) throws IOException {
		// Order: hot-method records, delta-coded class indices, then the two-block flag bitmap,
		// the same order parseProfileLines reads.
		writeMethodFlags(baos, dexData);
		int numClassDescriptors = dexData.numMethodIds;
		int cur = 0;
		for (int idx : dexData.classes) {
			StreamUtils.writeUInt16(baos, idx - cur);
			cur = idx;
		}

		// Same rounding as the reader: two bits per id rounded up to whole bytes, e.g. 3 ids need
		// 6 bits and get 1 byte.
		int profileAlignedSize = ((numClassDescriptors * 2 + 7) & -8) / 8;
		byte[] bitmap = new byte[profileAlignedSize];
		for (Map.Entry<Integer, Integer> method : dexData.methods.entrySet()) {
			int index = method.getKey();
			int flags = method.getValue();
			// Flag 2 sets bit index in the first block and flag 4 sets bit index + numMethodIds in
			// the second; e.g. with 10 ids, flag 4 on id 3 sets bit 13, byte 1 bit 5. Ids must be
			// below numMethodIds or the array write fails.
			if ((flags & 2) != 0) {
				bitmap[index / 8] |= (1 << (index % 8));
			}
			if ((flags & 4) != 0) {
				int offset = index + numClassDescriptors;
				bitmap[offset / 8] |= (1 << (offset % 8));
			}
		}

		baos.write(bitmap);
	}

	public static void writeDexHeader(
			ByteArrayOutputStream baos, DexProfile dexData, String profileKey
	) throws IOException {
		// The fixed part is 2 + 2 + 4 + 4 + 4 = 16 bytes before the key, the 16 in
		// buildProfileBytes' size prediction.
		StreamUtils.writeUInt16(baos, profileKey.getBytes(StandardCharsets.UTF_8).length);
		StreamUtils.writeUInt16(baos, dexData.classSetSize);
		StreamUtils.writeUInt(baos, dexData.hotMethodRegionSize, 4);
		StreamUtils.writeUInt(baos, dexData.dexChecksum, 4);
		StreamUtils.writeUInt(baos, dexData.numMethodIds, 4);
		baos.write(profileKey.getBytes(StandardCharsets.UTF_8));
	}

	public static void writeClassBitmap(
			ByteArrayOutputStream classesStream, int classesFlags, DexProfile dex
	) throws IOException {
		int numDescriptors = dex.numMethodIds;
		// One block of numMethodIds bits is sized for each flag other than 1 present in the union,
		// rounded up to bytes; e.g. union 1|2|4 with 10 ids gives 2 blocks, 20 bits, 3 bytes.
		byte[] classes =
				new byte[((Integer.bitCount(classesFlags & ~1) * numDescriptors + 7) & ~7) / 8];
		for (Map.Entry<Integer, Integer> entry : dex.methods.entrySet()) {
			int idx = entry.getKey();
			int classesForMethod = entry.getValue();
			int activeIndex = 0;
			// activeIndex counts only flags present in the union, so blocks are packed without
			// gaps; with a union holding only flag 4, flag 4 uses block 0.
			for (int flag = 1; flag <= 4; flag <<= 1) {
				// Flag 1 has no bitmap; every other flag present in classesFlags gets its own bit range.
				if (flag != 1 && (flag & classesFlags) != 0) {
					if ((flag & classesForMethod) == flag) {
						int index = activeIndex * numDescriptors + idx;
						classes[index / 8] |= (1 << (index % 8));
					}
					activeIndex++;
				}
			}
		}

		classesStream.write(classes);
	}

	public static void writeMethodFlags(ByteArrayOutputStream baos, DexProfile dexData) throws IOException {
		// Only entries carrying flag 1 are written, each as a delta from the previous written id
		// plus a zero field; e.g. hot ids 4 and 9 write 4, 0, 5, 0. The map is a TreeMap, so ids
		// ascend, and the reader takes the zero as an empty fragment count.
		int prev = 0;
		for (Map.Entry<Integer, Integer> method : dexData.methods.entrySet()) {
			int methodId = method.getKey();
			int flag = method.getValue();
			if ((flag & 1) == 0) {
				continue;
			}
			int diff = methodId - prev;
			StreamUtils.writeUInt16(baos, diff);
			StreamUtils.writeUInt16(baos, 0);
			prev = methodId;
		}
	}

	public static final void HostEffects(VoidCallback onEvent, ComposerHandle composerHandle, int changed) {
		UiComposer composer = (UiComposer) composerHandle;
		composer.startRestartGroup(1437000498);
		// onEvent's change bits are 4 when the composer reports a new instance and 2 otherwise;
		// (dirty & 3) == 2 means unchanged, which lets the composer skip the body.
		int dirty = changed | (composer.changedInstance(onEvent) ? 4 : 2);
		if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
			HostOwner host = (HostOwner) composer.consume(HostLocals.CURRENT_HOST);
			// The effect reads onEvent through this holder, so it sees the newest callback.
			ObservableValue currentOnEvent = ComposeHelpersKt.rememberUpdatedValue(onEvent, composer);
			boolean contextChanged = composer.changedInstance(context);
			// Remembered slots are read in a fixed order each composition; adding, removing or
			// reordering remember steps shifts which slot each read receives.
			Object contextEffect = composer.rememberedValue();
			EmptySlot empty = ComposerConstants.EMPTY;
			if (contextChanged || contextEffect == empty) {
				contextEffect = new ContextLaunchEffect(context, null, 1);
				composer.updateRememberedValue(contextEffect);
			}
			EffectUtils.launchEffect(composer, (BiCallback) contextEffect, UnitValue.INSTANCE);
			boolean hostChanged = composer.changed(currentOnEvent) | composer.changedInstance(host) | composer.changedInstance(context);
			Object hostEffect = composer.rememberedValue();
			if (hostChanged || hostEffect == empty) {
				HostObserverEffect observer = new HostObserverEffect(host, currentOnEvent, context, null, 3);
				composer.updateRememberedValue(observer);
				hostEffect = observer;
			}
			EffectUtils.launchEffect(composer, (BiCallback) hostEffect, host);
		} else {
			composer.skipToGroupEnd();
		}
		// The restarter captures onEvent so this function can be re-run on its own when its scope
		// is invalidated.
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			CallbackRestarter restarter = new CallbackRestarter(2);
			restarter.callback = onEvent;
			VarHandle.storeStoreFence();
			scope.updateBlock = restarter;
		}
	}

	public static final void AppListScreen(VoidCallback onBack, ComposerHandle composerHandle, int changed) {
		UiComposer composer = (UiComposer) composerHandle;
		composer.startRestartGroup(-1778478660);
		int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2);
		if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
			// Each slot below is created only when empty, on the first composition: the task
			// scope, the app list, flags for refreshing, system apps shown, system apps loading,
			// the filter, loading (starting true), busy, and the selected app.
			Object scopeValue = composer.rememberedValue();
			EmptySlot empty = ComposerConstants.EMPTY;
			if (scopeValue == empty) {
				scopeValue = EffectUtils.rememberTaskScope(composer);
				composer.updateRememberedValue(scopeValue);
			}
			TaskScope scope = (TaskScope) scopeValue;
			Object appsValue = composer.rememberedValue();
			if (appsValue == empty) {
				appsValue = ComposeHelpersKt.mutableValueOf(EmptyItems.EMPTY);
				composer.updateRememberedValue(appsValue);
			}
			ObservableValue apps = (ObservableValue) appsValue;
			Object refreshingValue = composer.rememberedValue();
			if (refreshingValue == empty) {
				refreshingValue = ComposeHelpersKt.mutableValueOf(Boolean.FALSE);
				composer.updateRememberedValue(refreshingValue);
			}
			ObservableValue refreshing = (ObservableValue) refreshingValue;
			Object showSystemValue = composer.rememberedValue();
			if (showSystemValue == empty) {
				showSystemValue = ComposeHelpersKt.mutableValueOf(Boolean.FALSE);
				composer.updateRememberedValue(showSystemValue);
			}
			ObservableValue showSystemApps = (ObservableValue) showSystemValue;
			Object loadingSystemValue = composer.rememberedValue();
			if (loadingSystemValue == empty) {
				loadingSystemValue = ComposeHelpersKt.mutableValueOf(Boolean.FALSE);
				composer.updateRememberedValue(loadingSystemValue);
			}
			ObservableValue loadingSystemApps = (ObservableValue) loadingSystemValue;
			Object filterValue = composer.rememberedValue();
			if (filterValue == empty) {
				filterValue = ComposeHelpersKt.mutableValueOf(AppFilter.ALL);
				composer.updateRememberedValue(filterValue);
			}
			ObservableValue filter = (ObservableValue) filterValue;
			Object loadingValue = composer.rememberedValue();
			if (loadingValue == empty) {
				loadingValue = ComposeHelpersKt.mutableValueOf(Boolean.TRUE);
				composer.updateRememberedValue(loadingValue);
			}
			ObservableValue loading = (ObservableValue) loadingValue;
			Object busyValue = composer.rememberedValue();
			if (busyValue == empty) {
				busyValue = ComposeHelpersKt.mutableValueOf(Boolean.FALSE);
				composer.updateRememberedValue(busyValue);
			}
			ObservableValue busy = (ObservableValue) busyValue;
			Object selectedValue = composer.rememberedValue();
			if (selectedValue == empty) {
				selectedValue = ComposeHelpersKt.mutableValueOf(null);
				composer.updateRememberedValue(selectedValue);
			}
			ObservableValue selectedApp = (ObservableValue) selectedValue;
			boolean contextChanged = composer.changedInstance(context);
			Object loadEffect = composer.rememberedValue();
			if (contextChanged || loadEffect == empty) {
				// The load effect is rebuilt only when the context changes and receives the apps
				// and loading holders.
				loadEffect = new LoadAppsEffect(context, apps, loading, null);
				composer.updateRememberedValue(loadEffect);
			}
			EffectUtils.launchEffect(composer, (BiCallback) loadEffect, UnitValue.INSTANCE);
			List appList = (List) apps.getValue();
			// The spinner shows while either the initial load or the system-app load is running.
			boolean showLoading = (Boolean) loading.getValue() || (Boolean) loadingSystemApps.getValue();
			boolean isBusy = (Boolean) busy.getValue();
			boolean isRefreshing = (Boolean) refreshing.getValue();
			AppFilter currentFilter = (AppFilter) filter.getValue();
			// The label depends only on whether the system-app load is running.
			String loadingText = ((Boolean) loadingSystemApps.getValue()).booleanValue()
					? "\u6b63\u5728\u52a0\u8f7d\u7cfb\u7edf\u5e94\u7528..."
					: "\u6b63\u5728\u52a0\u8f7d\u5e94\u7528\u5217\u8868...";
			// The action handler is rebuilt when the scope or context changes and shares the busy
			// and selected-app holders with this screen.
			boolean actionChanged = composer.changedInstance(scope) | composer.changedInstance(context);
			Object appActionValue = composer.rememberedValue();
			if (actionChanged || appActionValue == empty) {
				AppActionHandler handler = new AppActionHandler(1);
				appActionValue = handler;
				handler.scope = scope;
				handler.busy = busy;
				handler.context = context;
				handler.selectedApp = selectedApp;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(appActionValue);
			}
			ContinuationCallback onAppAction = (ContinuationCallback) appActionValue;
			Object secondaryValue = composer.rememberedValue();
			if (secondaryValue == empty) {
				secondaryValue = new IndexedCallback(22);
				composer.updateRememberedValue(secondaryValue);
			}
			ContinuationCallback secondaryAction = (ContinuationCallback) secondaryValue;
			boolean toggleChanged = composer.changedInstance(scope) | composer.changedInstance(context);
			Object toggleValue = composer.rememberedValue();
			if (toggleChanged || toggleValue == empty) {
				SystemAppsToggle toggle = new SystemAppsToggle(0);
				toggleValue = toggle;
				toggle.refreshing = refreshing;
				toggle.scope = scope;
				toggle.showSystemApps = showSystemApps;
				toggle.loadingSystemApps = loadingSystemApps;
				toggle.context = context;
				toggle.apps = apps;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(toggleValue);
			}
			ContinuationCallback onToggle = (ContinuationCallback) toggleValue;
			Object filterActionValue = composer.rememberedValue();
			if (filterActionValue == empty) {
				FilterSetter setter = new FilterSetter(3);
				filterActionValue = setter;
				setter.filter = filter;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(filterActionValue);
			}
			ContinuationCallback onFilterChange = (ContinuationCallback) filterActionValue;
			Object extraValue = composer.rememberedValue();
			if (extraValue == empty) {
				extraValue = new IndexedCallback(23);
				composer.updateRememberedValue(extraValue);
			}
			ContinuationCallback extraAction = (ContinuationCallback) extraValue;
			Object refreshValue = composer.rememberedValue();
			if (refreshValue == empty) {
				refreshValue = new IndexedAction(15);
				composer.updateRememberedValue(refreshValue);
			}
			// Passes current values and callbacks to the list content; the shift carries onBack's
			// change bits over into the callee's bit field.
			ComposeHelpersKt.AppListContent(appList, showLoading, isBusy, isRefreshing, currentFilter, loadingText, false, false, false,
					onAppAction, secondaryAction, onBack, onToggle, onFilterChange, extraAction, (VoidCallback) refreshValue, composer,
					113246598, dirty << 21 & 0x1c00000 | 0x30186d86);
			// The details dialog is composed on every pass with the current selection; its content
			// lambda is remembered under a fixed key.
			AppEntry selected = (AppEntry) selectedApp.getValue();
			DialogContentFactory content = new DialogContentFactory(0);
			content.context = context;
			content.selectedApp = selectedApp;
			VarHandle.storeStoreFence();
			DialogSupport.AppDetailsDialog(selected, ComposableLambdas.rememberLambda(-939942328, content, composer), composer, 56);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope restartScope = composer.endRestartGroup();
		if (restartScope != null) {
			CallbackRestarter restarter = new CallbackRestarter(4);
			restarter.callback = onBack;
			VarHandle.storeStoreFence();
			restartScope.updateBlock = restarter;
		}
	}

	public static final void MessageDialog(String message, VoidCallback onDismiss, String title, String confirmText,
			boolean displayFlag, VoidCallback dismissAction, ComposerHandle composerHandle, int changed, int defaults) {
		UiComposer composer = (UiComposer) composerHandle;
		composer.startRestartGroup(-778372339);
		int dirty;
		// Each parameter owns a bit group in dirty: a group the caller already set is kept as
		// given, otherwise it is filled from the composer, 4 or 2 for message, 32 or 16 for
		// onDismiss, 256 or 128 for title, 2048 or 1024 for confirmText.
		if ((changed & 6) == 0) {
			dirty = (composer.changed(message) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
		}
		int titleDefault = defaults & 4;
		String currentTitle;
		// A defaulted parameter has both bits of its group set instead of being compared.
		if (titleDefault != 0) {
			dirty |= 0x180;
			currentTitle = title;
		} else if ((changed & 0x180) == 0) {
			currentTitle = title;
			dirty |= composer.changed(title) ? 256 : 128;
		} else {
			currentTitle = title;
		}
		int confirmDefault = defaults & 8;
		String currentConfirm;
		if (confirmDefault != 0) {
			dirty |= 0xc00;
			currentConfirm = confirmText;
		} else if ((changed & 0xc00) == 0) {
			currentConfirm = confirmText;
			dirty |= composer.changed(confirmText) ? 2048 : 1024;
		} else {
			currentConfirm = confirmText;
		}
		// displayFlag and dismissAction are never compared; their groups get a fixed bit when the
		// caller left them empty.
		if ((changed & 0x6000) == 0) {
			dirty |= 0x2000;
		}
		if ((0x30000 & changed) == 0) {
			dirty |= 0x10000;
		}
		VoidCallback currentDismissAction;
		if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
			composer.startDefaults();
			int finalDirty;
			// When bit 1 of changed is set and defaults are still valid, defaults are not
			// recomputed and the passed dismissAction is kept.
			if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
				composer.skipToGroupEnd();
				currentDismissAction = dismissAction;
				finalDirty = dirty & ~0x7e000;
			} else {
				// Otherwise defaults are resolved: a defaulted title becomes null, a defaulted
				// confirm text gets a fixed label, and displayFlag and dismissAction come from
				// composition locals, replacing the passed values; a missing preference gives
				// true.
				if (titleDefault != 0) {
					currentTitle = null;
				}
				currentConfirm = confirmDefault != 0 ? "\u77e5\u9053\u4e86" : currentConfirm;
				DisplayPreference preference = (DisplayPreference) composer.consume(DialogSupport.LOCAL_DISPLAY_PREFERENCE);
				displayFlag = preference != null ? preference.value() : true;
				currentDismissAction = (VoidCallback) composer.consume(DialogSupport.LOCAL_DISMISS_ACTION);
				finalDirty = dirty & ~0x7e000;
			}
			composer.endDefaults();
			VoidCallback rememberedDismiss = DialogSupport.rememberCallback(onDismiss, composer, finalDirty >> 3 & 0xe);
			DialogBody body = new DialogBody(2);
			body.title = currentTitle;
			body.message = message;
			body.confirmText = currentConfirm;
			body.onDismiss = rememberedDismiss;
			VarHandle.storeStoreFence();
			Dialogs.DialogWindow(displayFlag, null, currentTitle, 0L, 0L, 0L, false, rememberedDismiss, currentDismissAction, 0L, 0L,
					false, 0.0F, ComposableLambdas.rememberLambda(1906728719, body, composer), composer, finalDirty & 0x380);
		} else {
			composer.skipToGroupEnd();
			currentDismissAction = dismissAction;
		}
		// The restarter captures the resolved title, confirm text, flag and dismiss action
		// together with the original changed and defaults bits.
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			DialogRestarter restarter = new DialogRestarter(0);
			restarter.message = message;
			restarter.onDismiss = onDismiss;
			restarter.title = currentTitle;
			restarter.confirmText = currentConfirm;
			restarter.displayFlag = displayFlag;
			restarter.dismissAction = currentDismissAction;
			restarter.changed = changed;
			restarter.defaults = defaults;
			VarHandle.storeStoreFence();
			scope.updateBlock = restarter;
		}
	}

	public static final void ScrollArea(ScrollController controller, ComposableLambda2 content, ComposerHandle composerHandle, int changed) {
		UiComposer composer = (UiComposer) composerHandle;
		composer.startRestartGroup(-614342087);
		int dirty = changed | (composer.changedInstance(controller) ? 4 : 2);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			composer.startReplaceGroup(-1009319487);
			// The gesture handlers are created fresh on every run and combined into one draggable
			// modifier wrapped around the content.
			UiModifier pointerModifier = pointerBlockModifier(new PointerHandler(controller, null, 2));
			InteractionState interaction = controller.interactionState;
			DragStartHandler onDragStart = new DragStartHandler(controller, null, 0);
			DragStopHandler onDragStop = new DragStopHandler(3);
			onDragStop.controller = controller;
			VarHandle.storeStoreFence();
			Containers.ScrollableBox(LayoutElements.draggableModifier(pointerModifier, interaction, onDragStart, null, onDragStop),
					content, composer, 48);
			composer.endGroup(false);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			ScrollRestarter restarter = new ScrollRestarter(0);
			restarter.controller = controller;
			restarter.content = content;
			VarHandle.storeStoreFence();
			scope.updateBlock = restarter;
		}
	}

	public static final void SheetArea(SheetController controller, ComposableLambda2 content, ComposerHandle composerHandle, int changed) {
		UiComposer composer = (UiComposer) composerHandle;
		composer.startRestartGroup(1533506138);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changedInstance(controller) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changedInstance(content) ? 32 : 16;
		}
		if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			composer.startReplaceGroup(-885604480);
			UiModifier modifier;
			// A disabled controller gets an empty modifier, so the content renders with no gesture
			// handling; the enabled branch also adds a drag-delta handler, which ScrollArea does
			// not.
			if (!controller.isEnabled()) {
				modifier = EmptyModifier.INSTANCE;
			} else {
				UiModifier pointerModifier = pointerBlockModifier(new PointerHandler(controller, null, 4));
				InteractionState interaction = controller.interactionState;
				DragStartHandler onDragStart = new DragStartHandler(controller, null, 2);
				DragDeltaHandler onDrag = new DragDeltaHandler(controller, null, 0);
				SheetDragStopHandler onDragStop = new SheetDragStopHandler(2);
				onDragStop.controller = controller;
				VarHandle.storeStoreFence();
				modifier = LayoutElements.draggableModifier(pointerModifier, interaction, onDragStart, onDrag, onDragStop);
			}
			Containers.ScrollableBox(modifier, content, composer, dirty & 0x70);
			composer.endGroup(false);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			SheetRestarter restarter = new SheetRestarter(0);
			restarter.controller = controller;
			restarter.content = content;
			restarter.changed = changed;
			VarHandle.storeStoreFence();
			scope.updateBlock = restarter;
		}
	}

	public static final void ExtractWallpaperDialog(VoidCallback onDismiss, ComposerHandle composerHandle, int changed) {
		UiComposer composer = (UiComposer) composerHandle;
		composer.startRestartGroup(1447630219);
		// Used as the display flag when no preference is provided by the composition local.
		boolean defaultFlag = true;
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
			Object pathInit = composer.rememberedValue();
			EmptySlot empty = ComposerConstants.EMPTY;
			if (pathInit == empty) {
				pathInit = new InitialValueFactory(4);
				composer.updateRememberedValue(pathInit);
			}
			// Four saveable values, each created by an InitialValueFactory variant kept in its own
			// remembered slot; the empty key array means no input change resets them.
			ObservableValue savedPath = (ObservableValue) ComposeHelpersKt.rememberSaveableValue(new Object[0], (VoidCallback) pathInit, composer);
			Object savingInit = composer.rememberedValue();
			if (savingInit == empty) {
				savingInit = new InitialValueFactory(5);
				composer.updateRememberedValue(savingInit);
			}
			ObservableValue saving = (ObservableValue) ComposeHelpersKt.rememberSaveableValue(new Object[0], (VoidCallback) savingInit, composer);
			Object statusInit = composer.rememberedValue();
			if (statusInit == empty) {
				statusInit = new InitialValueFactory(6);
				composer.updateRememberedValue(statusInit);
			}
			ObservableValue status = (ObservableValue) ComposeHelpersKt.rememberSaveableValue(new Object[0], (VoidCallback) statusInit, composer);
			Object detailInit = composer.rememberedValue();
			if (detailInit == empty) {
				detailInit = new InitialValueFactory(7);
				composer.updateRememberedValue(detailInit);
			}
			ObservableValue detail = (ObservableValue) ComposeHelpersKt.rememberSaveableValue(new Object[0], (VoidCallback) detailInit, composer);
			DisplayPreference preference = (DisplayPreference) composer.consume(DialogSupport.LOCAL_DISPLAY_PREFERENCE);
			boolean displayFlag = preference != null ? preference.value() : defaultFlag;
			Boolean effectKey = displayFlag;
			// A new effect object is built when the display flag, any of the four holders or the
			// context changes; it is launched keyed on the flag.
			boolean effectChanged = composer.changedFlag(displayFlag) | composer.changed(savedPath) | composer.changedInstance(context)
					| composer.changed(saving) | composer.changed(status) | composer.changed(detail);
			Object infoEffect = composer.rememberedValue();
			if (effectChanged || infoEffect == empty) {
				WallpaperInfoEffect effect = new WallpaperInfoEffect(displayFlag, savedPath, context, saving, status, detail, null);
				composer.updateRememberedValue(effect);
				infoEffect = effect;
			}
			EffectUtils.launchEffect(composer, (BiCallback) infoEffect, effectKey);
			// The message is a fixed prefix, a blank line, then the saved path as it currently
			// stands.
			String message = "\u76f8\u518c / Pictures / \u6b22\u592a\u5de5\u5177\u7bb1 / \u5f53\u524d\u58c1\u7eb8\n\n"
					+ (String) savedPath.getValue();
			// The confirm label switches on the saving flag.
			String confirmText = ((Boolean) saving.getValue()).booleanValue() ? "\u6b63\u5728\u4fdd\u5b58\u2026" : "\u5b8c\u6210";
			boolean savingChanged = composer.changed(saving);
			Object dismissValue = composer.rememberedValue();
			// The dismiss handler is rebuilt only when the saving holder changes.
			if (savingChanged || dismissValue == empty) {
				DismissHandler handler = new DismissHandler(0);
				dismissValue = handler;
				handler.onDismiss = onDismiss;
				handler.saving = saving;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(dismissValue);
			}
			VoidCallback dismiss = (VoidCallback) dismissValue;
			// The open-folder handler is rebuilt when any holder it captures or the context
			// changes.
			boolean openChanged = composer.changed(saving) | composer.changed(status) | composer.changed(savedPath)
					| composer.changedInstance(context) | composer.changed(detail);
			Object openValue = composer.rememberedValue();
			if (openChanged || openValue == empty) {
				OpenFolderHandler handler = new OpenFolderHandler(0);
				openValue = handler;
				handler.onDismiss = onDismiss;
				handler.context = context;
				handler.saving = saving;
				handler.status = status;
				handler.savedPath = savedPath;
				handler.detail = detail;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(openValue);
			}
			SharedFunctions.ConfirmDialog(message, dismiss, "\u63d0\u53d6\u5f53\u524d\u58c1\u7eb8", null, confirmText,
					"\u67e5\u770b\u4fdd\u5b58\u76ee\u5f55", (VoidCallback) openValue, false, null, composer, 196992, 392);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			CallbackRestarter restarter = new CallbackRestarter(9);
			restarter.callback = onDismiss;
			VarHandle.storeStoreFence();
			scope.updateBlock = restarter;
		}
	}

	public static final void SettingsGroupList(List groups, SettingsCallbacks callbacks, BiCallback onItemClick,
			ComposerHandle composerHandle, int changed) {
		UiComposer composer = (UiComposer) composerHandle;
		composer.startRestartGroup(758030452);
		int dirty = changed | (composer.changed(groups) ? 4 : 2) | (composer.changed(callbacks) ? 32 : 16);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			// Groups are drawn in order with a divider after every group but the last; first is
			// true only for item 0 of group 0, and last only for the final item of the final
			// group.
			int lastGroup = groups.size() - 1;
			Iterator iterator = groups.iterator();
			int groupIndex = 0;
			while (iterator.hasNext()) {
				Object group = iterator.next();
				int nextGroupIndex = groupIndex + 1;
				// A negative index can only come from counter overflow; throwIndexOverflow runs
				// before the value is used.
				if (groupIndex < 0) {
					StreamUtils.throwIndexOverflow();
					throw null;
				}
				ArrayList items = ((SettingsGroup) group).items;
				int lastItem = items.size() - 1;
				int isFirstGroup = groupIndex == 0 ? 1 : 0;
				int isLastGroup = groupIndex == lastGroup ? 1 : 0;
				// An empty replace group is opened and closed here; removing it changes the
				// composer's group layout.
				composer.startReplaceGroup(1593135572);
				composer.endGroup(false);
				composer.startReplaceGroup(-1677152054);
				int size = items.size();
				int itemIndex = 0;
				int position = 0;
				while (position < size) {
					Object item = items.get(position);
					position++;
					int nextItemIndex = itemIndex + 1;
					if (itemIndex < 0) {
						StreamUtils.throwIndexOverflow();
						throw null;
					}
					SettingsItem settingsItem = (SettingsItem) item;
					Integer groupKey = groupIndex;
					Integer itemKey = itemIndex;
					GroupReader reader = composer.reader;
					// Each item gets a movable group keyed by its group and item index, using the
					// key from reuseKey or a new JoinedKey when that returns null.
					int current = reader.currentGroup;
					Object key = StreamUtils.reuseKey(current < reader.currentEnd ? reader.groupObjectKey(reader.groups, current) : null,
							groupKey, itemKey);
					if (key == null) {
						key = new JoinedKey(groupKey, itemKey);
					}
					composer.startMovableGroup(-197002755, key);
					int itemCount = items.size();
					boolean enabled = settingsItem.enabled;
					boolean first = isFirstGroup != 0 && itemIndex == 0;
					boolean last = isLastGroup != 0 && itemIndex == lastItem;
					// The click handler is rebuilt when groupIndex changes, so it holds the group
					// index of its own row.
					boolean indexChanged = composer.changedIndex(groupIndex);
					Object clickValue = composer.rememberedValue();
					if (indexChanged || clickValue == ComposerConstants.EMPTY) {
						ItemClickHandler handler = new ItemClickHandler(0);
						clickValue = handler;
						handler.onItemClick = onItemClick;
						handler.groupIndex = groupIndex;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(clickValue);
					}
					SettingsRows.SettingsRow(settingsItem, itemCount, enabled, itemIndex, callbacks, true, first, last,
							(ContinuationCallback) clickValue, composer, dirty << 9 & 0xe000);
					composer.endGroup(false);
					itemIndex = nextItemIndex;
				}
				composer.endGroup(false);
				// Divider and no-divider branches use distinct group keys, so switching between
				// them replaces the content instead of reusing it.
				if (groupIndex != lastGroup) {
					composer.startReplaceGroup(1593857810);
					LayoutElements.Divider(SettingsStyle.dividerPadding, SettingsStyle.dividerColor, composer, 1);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(1594044244);
					composer.endGroup(false);
				}
				groupIndex = nextGroupIndex;
			}
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			SettingsRestarter restarter = new SettingsRestarter(0);
			restarter.groups = groups;
			restarter.callbacks = callbacks;
			restarter.onItemClick = onItemClick;
			VarHandle.storeStoreFence();
			scope.updateBlock = restarter;
		}
	}

	public static UiModifier brushBackground(UiModifier modifier, FillBrush brush) {
		// A rectangle shape with color 0 and only the brush set.
		SurfaceShape shape = Shapes.RECTANGLE;
		return modifier.then(new BackgroundModifier(0L, brush, shape, 1));
	}

	public static final UiModifier colorBackground(UiModifier modifier, long color, ClipShape shape) {
		// Color and shape are set and the brush slot is left null, the reverse of brushBackground.
		return modifier.then(new BackgroundModifier(color, null, shape, 2));
	}

	/** 单线程、空闲 15 秒回收的线程池 */
	public static ThreadPoolExecutor newSerialExecutor(String name) {
		// The name is stored before the fence, so the factory is fully set when handed to the
		// executor.
		NamedThreadFactory factory = new NamedThreadFactory();
		factory.name = name;
		VarHandle.storeStoreFence();
		LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
		TimeUnit unit = TimeUnit.SECONDS;
		// Zero core threads, one maximum and an unbounded deque: tasks run one at a time in
		// submission order, the thread exits after 15 idle seconds, and the next task starts a new
		// one.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, unit, deque, factory);
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}

	public static byte[] buildProfileBytes(DexProfile[] dexData, byte[] version) throws IOException {
		// Exact size of the output, used to validate what is written below.
		int predictedSize = 0;

		for (DexProfile dex : dexData) {
			// Per dex: 16 header bytes, the key bytes, 2 per class index, the declared method
			// region and the flag bitmap; e.g. a 20-byte key, 3 classes, an 8-byte region and 10
			// ids predict 16 + 20 + 6 + 8 + 3 = 53.
			int headerSize = 16;
			String dexKey = dexLocationKey(dex.apkName, dex.dexName, version);
			headerSize += dexKey.getBytes(StandardCharsets.UTF_8).length;
			headerSize += dex.classSetSize * 2; // index
			// hotMethodRegionSize must equal what writeMethodFlags emits, 4 bytes per hot method,
			// or the final check throws.
			headerSize += dex.hotMethodRegionSize; // methodFlags
			headerSize += ((((dex.numMethodIds * 2 + 7) & -8)) / 8);// method bitmap

			predictedSize += headerSize;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream(predictedSize);
		// Interleaved: header then data for each dex; otherwise all headers first and all data
		// after, the order parseProfileLines reads.
		if (Arrays.equals(version, AppUtils2.PROFILE_VERSION_COMPRESSED_INTERLEAVED)) {
			for (DexProfile dex : dexData) {
				String dexKey = dexLocationKey(dex.apkName, dex.dexName, version);
				writeDexHeader(baos, dex, dexKey);
				writeDexData(baos, dex);
			}
		} else {
			for (DexProfile dex : dexData) {
				String dexKey = dexLocationKey(dex.apkName, dex.dexName, version);
				writeDexHeader(baos, dex, dexKey);
			}
			for (DexProfile dex : dexData) {
				writeDexData(baos, dex);
			}
		}

		// A mismatch means a field disagrees with what was written, e.g. classSetSize versus
		// classes.length, and nothing is returned.
		if (baos.size() != predictedSize) {
			throw new IllegalStateException(
					"The bytes saved do not match expectation. actual="
							+ baos.size()
							+ " expected="
							+ predictedSize);
		}

		return baos.toByteArray();
	}

	/**
	 * Returns the first index from start whose class differs from the asked one: with
	 * whitespace=true the first delimiter, with false the first token character, or end when none.
	 * Token characters are digits, letters, colon, control characters other than tab, and chars at
	 * or above 0x7F; e.g. in "12 Jun" from 0 with true it returns 2.
	 */
	public static int findLineEnd(String str, int start, int end, boolean whitespace) {
	    for (int i = start; i < end; i++) {
	        char c = str.charAt(i);
	        boolean isWs = (c < 0x20 && c != '\t')
	                     || c >= 0x7F
	                     || ('0' <= c && c < ':')
	                     || ('a' <= c && c < '{')
	                     || ('A' <= c && c < '[')
	                     || c == ':';
	        if (isWs != whitespace) return i;
	    }
	    return end;
	}

	public static final void drawLayoutNodes(LayoutGroup nodeGroup, DrawCanvas cfg, Placement item, float scaleX, PaintScope iv, LayoutCallbacks stateClass, ObjectUtils identity) {
        // Children are painted top to bottom: after each one the canvas moves down by its height,
        // so child i starts at the sum of earlier heights; the translation is not undone here.
        List<LayoutEntry> children = nodeGroup.children;
        int count = children.size();

        for (int i = 0; i < count; i++) {
            LayoutEntry child = children.get(i);
            child.node.paint(cfg, item, scaleX, iv, stateClass, identity);
            cfg.translate(0f, child.node.height);
        }
    }

	public static String dexLocationKey(String packageName, String dexPath, byte[] version) {
		// The uncompressed versions use ":" as separator and every other version uses "!".
		String seperator = "!";
		if (Arrays.equals(version, AppUtils2.PROFILE_VERSION_UNCOMPRESSED) || Arrays.equals(version, AppUtils2.PROFILE_VERSION_UNCOMPRESSED_FLAGGED)) {
			seperator = ":";
		}
		int recptsize = packageName.length();
		// With an empty package name the path is returned with its separator swapped, e.g.
		// "base.apk:classes2.dex" becomes "base.apk!classes2.dex" for "!" versions.
		if (recptsize <= 0) {
			if ("!".equals(seperator)) {
				return dexPath.replace(":", "!");
			} else if (":".equals(seperator)) {
				return dexPath.replace("!", ":");
			}
			return dexPath;
		} else {
			// The primary dex maps to the bare package name.
			if (dexPath.equals("classes.dex")) return packageName;

			// A path that already holds a separator or ends in .apk is taken as a full key and
			// only has its separator normalized.
			if (dexPath.contains("!") || dexPath.contains(":") || dexPath.endsWith(".apk")) {
				if ("!".equals(seperator)) {
					return dexPath.replace(":", "!");
				} else if (":".equals(seperator)) {
					return dexPath.replace("!", ":");
				}
				return dexPath;
			}

			// Otherwise package and path are joined, e.g. "base.apk" and "classes2.dex" give
			// "base.apk!classes2.dex", or "base.apk:classes2.dex" for uncompressed versions.
			return packageName + (
					(Arrays.equals(version, AppUtils2.PROFILE_VERSION_UNCOMPRESSED) || Arrays.equals(version, AppUtils2.PROFILE_VERSION_UNCOMPRESSED_FLAGGED))
							? ":"
							: "!"
			) + dexPath;
		}
	}

	public static final IconVector createChevronForward() {
		// After the first build every call returns the same cached instance.
		if (chevronForward != null) {
			return chevronForward;
		}

		// The viewport is 1207.2 units square while the icon is 24 by 24, so path coordinates are
		// scaled down by the renderer.
		IconVectorBuilder builder = new IconVectorBuilder(
				"ChevronForward.Regular",
				24f,
				24f,
				1207.2f,
				1207.2f,
				0L,
				0,
				false,
				224);

		int defaultFill = PathFillTypes.DEFAULT;

		builder.addGroup(
				"",
				0.0f,
				0.0f,
				0.0f,
				1.0f,
				-1.0f,
				0.0f,
				1207.2f,
				EmptyItems.EMPTY
		);

		IconVectorBuilder.addPath(
				builder,
				StreamUtils.listOf(new VectorPathNode[] {
						new MoveToNode(362.6f, 1099.6f),
						new LineToNode(333.6f, 1071.6f),
						new QuadToNode(326.6f, 1063.6f, 326.1f, 1052.6f),
						new QuadToNode(325.6f, 1041.6f, 333.6f, 1033.6f),
						new LineToNode(764.6f, 602.6f),
						new LineToNode(333.6f, 170.6f),
						new QuadToNode(325.6f, 162.6f, 326.6f, 152.6f),
						new QuadToNode(327.6f, 142.6f, 336.6f, 133.6f),
						new LineToNode(354.6f, 115.6f),
						new QuadToNode(368.6f, 101.6f, 379.1f, 101.1f),
						new QuadToNode(389.6f, 100.6f, 399.6f, 110.6f),
						new LineToNode(873.6f, 583.6f),
						new QuadToNode(881.6f, 591.6f, 881.6f, 602.6f),
						new QuadToNode(881.6f, 613.6f, 874.6f, 620.6f),
						new LineToNode(397.6f, 1097.6f),
						new QuadToNode(389.6f, 1105.6f, 379.6f, 1106.1f),
						new QuadToNode(369.6f, 1106.6f, 362.6f, 1099.6f),
						CloseNode.INSTANCE
				}),
				0,
				new SolidFill(ColorValues.FOREGROUND),
				1.0f,
				null,
				0.0f,
				0.0f,
				0,
				0,
				16356
		);

		builder.clearGroup();
		// Cached so later calls skip the rebuild.
		chevronForward = builder.build();
		return chevronForward;
	}

	/** 检测当前系统壁纸正在使用的本应用视频壁纸服务 */
	public static LinkedHashSet<Class<?>> findActiveWallpaperServices(VideoWallpaperActivity activity) {
		// Only the single current wallpaper is inspected, so the set holds at most one class; the
		// set form lets callers test membership.
		LinkedHashSet<Class<?>> activeServices;
		activeServices = new LinkedHashSet<>();

		WallpaperManager wm = WallpaperManager.getInstance(activity);

		// 单次读取当前系统壁纸
		try {
			// getWallpaperInfo returns null for a static image wallpaper, which leaves the set
			// empty.
			WallpaperInfo info = wm.getWallpaperInfo();
			if (info != null) {
				ComponentName cn = info.getComponent();
				Class<?> matched = null;
				// Only components in this app's package with one of the three known class names
				// count.
				if (ObjectUtils.areEqual(cn.getPackageName(), activity.getPackageName())) {
					String cls = cn.getClassName();
					if (ObjectUtils.areEqual(cls, VideoWallpaperService.class.getName())) {
						matched = VideoWallpaperService.class;
					} else if (ObjectUtils.areEqual(cls, VideoWallpaperService2.class.getName())) {
						matched = VideoWallpaperService2.class;
					} else if (ObjectUtils.areEqual(cls, VideoWallpaperService3.class.getName())) {
						matched = VideoWallpaperService3.class;
					}
				}
				if (matched != null) {
					activeServices.add(matched);
					boolean dbg = AppLog.DEBUG_ENABLED;
					AppLog.debug("WallpaperServiceManager",
							"检测到当前壁纸服务: " + matched.getSimpleName());
				}
			}
			boolean dbg = AppLog.DEBUG_ENABLED;
			List<String> serviceNames = new ArrayList<>(CollectionUtils.sizeOrDefault(activeServices));
			for (Class<?> cls : activeServices) {
				serviceNames.add(cls.getSimpleName());
			}
			AppLog.debug("WallpaperServiceManager", "当前运行的服务: " + serviceNames);
			return activeServices;
        } catch (Throwable e) {
            boolean dbg = AppLog.DEBUG_ENABLED;
            AppLog.warningWithThrowable("WallpaperServiceManager",
                    "检测当前壁纸服务失败，将使用降级方案", e);
            return activeServices;
        }
	}

	/** 
	 * 获取当前的视频路径
	 */
	public static String readCurrentVideoPath(VideoWallpaperActivity activity) {
		boolean dbg;
		try {
			// 1) 先从正在运行的服务对应的文件读取
			Iterator<Class<?>> it = findActiveWallpaperServices(activity).iterator();
			while (it.hasNext()) {
				Class<?> service = it.next();
				String fileName = videoPathFileName(service);
				try (
						FileInputStream fis = activity.openFileInput(fileName);
						BufferedReader br = new BufferedReader(new InputStreamReader(fis, TextCharsets.DEFAULT), 8192)
						) {
					// A file that is missing, unreadable or empty moves on to the next candidate.
					String path = ComposeHelpersKt.readText(br);
					br.close();
					if (path.length() > 0) {
						dbg = AppLog.DEBUG_ENABLED;
						AppLog.debug("WallpaperServiceManager",
								"从运行服务 " + service.getSimpleName() +
								" 读取到视频路径: " + path);
						return path;
					}
				} catch (Exception e) {
					dbg = AppLog.DEBUG_ENABLED;
					AppLog.warningWithThrowable("WallpaperServiceManager",
							"无法从服务 " + service.getSimpleName() + " 读取视频路径", e);
				}
			}

			// 2) 循环尝试所有视频服务的默认文件名
			for (int i = 0; i < videoServiceClasses.length; i++) {
				// This fallback checks each service's file in videoServiceClasses order, including
				// any already tried above; failures are ignored.
				String fileName = videoPathFileName(videoServiceClasses[i]);
				try (
						FileInputStream fis = activity.openFileInput(fileName);
						BufferedReader br = new BufferedReader(new InputStreamReader(fis, TextCharsets.DEFAULT), 8192)
						) {
					String path = ComposeHelpersKt.readText(br);
					br.close();
					if (path.length() > 0) {
						dbg = AppLog.DEBUG_ENABLED;
						AppLog.debug("WallpaperServiceManager", "从文件 " + fileName + " 读取到视频路径: " + path);
						return path;
					}
				} catch (Exception ignored) {
				}
			}

			dbg = AppLog.DEBUG_ENABLED;
			AppLog.warning("WallpaperServiceManager", "未找到任何视频路径");
		} catch (Exception e) {
			dbg = AppLog.DEBUG_ENABLED;
			AppLog.errorWithException("WallpaperServiceManager", "获取当前视频路径失败", e);
		}
		// null means no non-empty path file was found or the lookup itself failed.
		return null;
	}

	/**
	 * 选择一个未被当前壁纸占用的服务
	 */
    public static Class<?> chooseWallpaperService(VideoWallpaperActivity activity) {
        // Picks the first class in videoServiceClasses order that is not the current wallpaper;
        // e.g. when the first service is active the second is chosen, so the new component differs
        // from the running one.
        LinkedHashSet<Class<?>> activeServices = findActiveWallpaperServices(activity);

        // 收集未被占用的服务
        List<Class<?>> availableServices = new ArrayList<>();
        for (int i = 0; i < videoServiceClasses.length; i++) {
            Class<?> candidate = videoServiceClasses[i];
            if (!activeServices.contains(candidate)) {
                availableServices.add(candidate);
            }
        }

        // 选择策略：优先选择第一个未被占用的，否则使用默认服务
        Class<?> selected =
                CollectionsKt3.firstOrNull(availableServices) != null
                        ? CollectionsKt3.firstOrNull(availableServices)
                        : ArrayUtils.first(videoServiceClasses);

        // 调试日志：详细显示选择过程
        if (!availableServices.isEmpty()) {
            boolean dbg = AppLog.DEBUG_ENABLED;
            List<String> avoidedNames = new ArrayList<>(CollectionUtils.sizeOrDefault(activeServices));
            for (Class<?> cls : activeServices) {
                avoidedNames.add(cls.getSimpleName());
            }
            AppLog.debug("WallpaperServiceManager",
                    "智能选择服务: " + selected.getSimpleName() + ", " +
                            "避让服务: " + avoidedNames);
        } else {
            boolean dbg = AppLog.DEBUG_ENABLED;
            AppLog.warning("WallpaperServiceManager", "所有服务都在使用，选择默认服务: " +
                    selected.getSimpleName());
        }

		return selected;
	}

    public static String getSystemProperty(String key) {
        try {
            // The property is read through reflection on a hidden platform class; an unset
            // property, any reflection failure or a non-string result all give an empty string,
            // and other results are trimmed.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class, String.class);
            Object[] arguments = new Object[]{key, ""};
            String result = null;
            Object invoked = getMethod.invoke(null, arguments);
            if (invoked instanceof String) {
                result = (String) invoked;
            }
            if (result != null) {
                String trimmed = StringSplitter.trim(result).toString();
                if (trimmed != null) {
                    return trimmed;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

	public static String videoPathFileName(Class<?> serviceClass) {
        // An unknown class falls back to the first service's file name, the same default
        // writeLoopMode uses.
        if (!ObjectUtils.areEqual(serviceClass, VideoWallpaperService.class)) {
            if (ObjectUtils.areEqual(serviceClass, VideoWallpaperService2.class)) {
                return "video_live_wallpaper_file_path_2";
            }
            if (ObjectUtils.areEqual(serviceClass, VideoWallpaperService3.class)) {
                return "video_live_wallpaper_file_path_3";
            }
        }
        return "video_live_wallpaper_file_path";
    }

    public static final UiModifier minIntrinsicSize(UiModifier modifier) {
        ConstraintType intrinsicType = ConstraintType.Min;
        ModifierState intrinsicNode = new ModifierState();
        intrinsicNode.type = intrinsicType;
        intrinsicNode.enforced = true;
        VarHandle.storeStoreFence();
        return modifier.then(intrinsicNode);
    }

	public static final void renderEffect(UiComposer composer, BiCallback effectLambda) {
        // The lambda must accept two arguments; it is then invoked with the composer and 1.
        AppUtils2.checkFunctionArity(2, effectLambda);
        effectLambda.invoke(composer, 1);
    }

    public static final UiModifier dragGesture(UiModifier modifier,
		DragStart onDragStart,
		DragUpdate onDrag,
		ValueSource3 onDragEnd,
		boolean keepPressed
	) {
        // All four fields are set before the fence, so the node is complete when added to the
        // chain.
        DragGestureNode node = new DragGestureNode();
        node.onDragStart = onDragStart;
        node.onDrag = onDrag;
        node.onDragEnd = onDragEnd;
        node.keepPressed = keepPressed;
        VarHandle.storeStoreFence();
        return modifier.then(node);
    }

    public static final UiModifier onSizeChanged(UiModifier modifier, ContinuationCallback onSizeChanged) {
        // The callback is stored on a new node appended to the modifier chain.
        SizeCallbackNode node = new SizeCallbackNode();
        node.callback = onSizeChanged;
        VarHandle.storeStoreFence();
        return modifier.then(node);
    }

	public static CameraDeviceInfo buildCameraInfo(String cameraId, CameraCharacteristics characteristics, CameraConfig config) {
        Map<Integer, ParsedSensorConfig> sensorMap =  config.sensors;
        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // A missing LENS_FACING defaults to 1, so only an explicit 0, the platform's front-facing
        // value, counts as front.
        boolean isFrontCamera = (lensFacing != null ? lensFacing : 1) == 0;

        // 1. 基础信息获取
        Size pixelArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        SizeF physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        float[] apertures = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
        int[] stabilizationModes = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        Float minFocusDist = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

        // A null minimum focus distance becomes 0, which later selects the fixed-focus label and
        // omits autofocus from the features.
        if (minFocusDist == null) {
            minFocusDist = 0.0f;
        }

        boolean hasOIS = false;
        if (stabilizationModes != null) {
            for (int mode : stabilizationModes) {
                // Value 1 is the platform's optical stabilization ON mode.
                if (mode == 1) {
                    hasOIS = true;
                    break;
                }
            }
        }
        // The first listed focal length and aperture are used; null or empty arrays give 0.
        float baseFocalLength = (focalLengths != null) ? (focalLengths.length == 0 ? null :  focalLengths[0]) != null ? (focalLengths.length == 0 ? null :  focalLengths[0]) : 0.0f : 0.0f;
        float minAperture = (apertures != null) ? (apertures.length == 0 ? null :  apertures[0]) != null ? (apertures.length == 0 ? null :  apertures[0]) : 0.0f : 0.0f;
        int width = (pixelArraySize != null) ? pixelArraySize.getWidth() : 0;
        int height = (pixelArraySize != null) ? pixelArraySize.getHeight() : 0;
        float physWidth = (physicalSize != null) ? physicalSize.getWidth() : 0.0f;
        float physHeight = (physicalSize != null) ? physicalSize.getHeight() : 0.0f;
        // Diagonal of the physical sensor in millimetres; e.g. 9.8 × 7.4 mm gives about 12.28,
        // which lands in the 12.0 bucket.
        double diagonal = Math.sqrt(physHeight * physHeight + physWidth * physWidth);
        String sensorSizeStr;

        // 2. Sensor Size 光学描述
        if (diagonal >= 15.5d) {
            // Thresholds are checked from largest down, so the first lower bound the diagonal
            // reaches picks the label.
            sensorSizeStr = "约 1 英寸 (超大底)";
        } else if (diagonal >= 12.0d) {
            sensorSizeStr = "约 1/1.28 英寸 (旗舰大底)";
        } else if (diagonal >= 10.8d) {
            sensorSizeStr = "约 1/1.40 英寸 (大底)";
        } else if (diagonal >= 9.5d) {
            sensorSizeStr = "约 1/1.56 英寸";
        } else if (diagonal >= 7.8d) {
            sensorSizeStr = "约 1/2.0 英寸";
        } else if (diagonal >= 6.2d) {
            sensorSizeStr = "约 1/2.51 英寸";
        } else if (diagonal >= 5.5d) {
            sensorSizeStr = "约 1/2.76 英寸";
        } else if (diagonal >= 4.0d) {
            sensorSizeStr = "约 1/3.2 英寸";
        } else if (diagonal > 0) {
            // Below 4.0 the fraction is computed as 16 divided by the diagonal, e.g. 3.2 mm gives
            // 1/5.0.
            sensorSizeStr = String.format(Locale.getDefault(), "约 1/%.1f 英寸", 16.0d / diagonal);
        } else {
            sensorSizeStr = "未知尺寸";
        }

        // 3. 确定位置 (CameraPosition)
        CameraPosition position;
        ParsedSensorConfig config3A = null;

        // Position order: front first, then telephoto by focal length above 10 or camera id "4" or
        // "6", then ultra-wide by focal 1.5 to 2.9 or id "3", else main; each reads sensor-map
        // entry 1, 4, 2 or 0.
        if (isFrontCamera) {
            position = CameraPosition.FRONT;
            ParsedSensorConfig frontConfig = sensorMap.get(1);
            if (frontConfig != null) {
                config3A = frontConfig;
            }
        } else if (baseFocalLength > 10.0f || cameraId.equals("4") || cameraId.equals("6")) {
            position = CameraPosition.TELEPHOTO;
            ParsedSensorConfig teleConfig = sensorMap.get(4);
            if (teleConfig != null) {
                config3A = teleConfig;
            }
        } else if ((baseFocalLength >= 1.5f && baseFocalLength <= 2.9f) || cameraId.equals("3")) {
            position = CameraPosition.ULTRA_WIDE;
            ParsedSensorConfig uwConfig = sensorMap.get(2);
            if (uwConfig != null) {
                config3A = uwConfig;
            }
        } else {
            position = CameraPosition.MAIN;
            ParsedSensorConfig mainConfig = sensorMap.get(0);
            if (mainConfig != null) {
                config3A = mainConfig;
            }
        }

        // 4. Sensor ID
        String sensorId = (config3A != null) ? config3A.sensorId : null;

        // 5. 物理硬件数据库
        int totalPixels = width * height;
        SensorIdentification identification;

        // Each position picks a detailed entry when the config's sensor id equals a known value or
        // the focal length falls in a range, and a generic entry otherwise.
        switch (position) {
            case MAIN:
                // The main test also accepts any pixel count from 11,000,000 up to 55,000,000, so
                // many main sensors take the detailed entry without an id match.
                if (ObjectUtils.areEqual(sensorId, "0xC24A")|| ((baseFocalLength >= 6.5f && baseFocalLength <= 7.0f)|| (totalPixels >= 11000000 && totalPixels < 55000001))) {
                    identification = new SensorIdentification(
                        "后置主摄像头 (广角主摄)",
                        "索尼 LYTIA LYT-808 / LYT-818",
                        "索尼半导体 (Sony Semiconductor)",
                        50,
                        "1.22 μm (四合一融合等效 2.44 μm)",
                        true,
                        "0xC24A",
                        64
                    );
                } else {
                    identification = new SensorIdentification(
                        "后置主摄像头",
                        "索尼 IMX / LYTIA 系列高清传感器",
                        "索尼半导体 (Sony)",
                        50,
                        "1.22 μm",
                        hasOIS,
                        null,
                        192
                    );
                }
                break;

            case ULTRA_WIDE:
                if (ObjectUtils.areEqual(sensorId, "0x58E5")|| ((baseFocalLength >= 2.0f && baseFocalLength <= 2.5f))) {
                    identification = new SensorIdentification(
                        "后置超广角摄像头",
                        "三星 ISOCELL JN5",
                        "三星半导体 (Samsung Electronics)",
                        50,
                        "0.64 μm (四合一等效 1.28 μm)",
                        false,
                        "0x58E5",
                        64
                    );
                } else {
                    identification = new SensorIdentification(
                        "后置超广角摄像头",
                        "三星 ISOCELL JN1 / JN5 超广角",
                        "三星半导体 (Samsung)",
                        50,
                        "0.64 μm",
                        false,
                        null,
                        192
                    );
                }
                break;

            case TELEPHOTO:
                if (ObjectUtils.areEqual(sensorId, "0x3B75")|| (baseFocalLength >= 16.0f && baseFocalLength <= 17.0f)) {
                    // The aperture comes from the config's Parm line when present, else 2.18.
                    Float peripError = config.telephotoAperture;
                    Float perisRev = peripError != null ? peripError.floatValue() : 2.18f;
                    identification = new SensorIdentification(
                        "后置潜望长焦摄像头 (3X 光学变焦)",
                        "三星 ISOCELL HP5 (2 亿像素超清潜望)",
                        "三星半导体 (Samsung Electronics)",
                        200,
                        "0.50 μm (16合一融合等效 2.00 μm)",
                        true,
                        perisRev,
                        "0x3B75"
                    );
                } else {
                    identification = new SensorIdentification(
                        "后置潜望长焦摄像头",
                        "索尼 LYT-600 / 三星 ISOCELL 潜望长焦",
                        "索尼 / 三星",
                        50,
                        "0.80 μm",
                        true,
                        null,
                        192
                    );
                }
                break;

            case FRONT:
                if (ObjectUtils.areEqual(sensorId, "0x58E6")|| ((baseFocalLength >= 3.0f && baseFocalLength <= 3.5f))) {
                    identification = new SensorIdentification(
                        "前置自拍超清镜头",
                        "三星 ISOCELL JN5",
                        "三星半导体 (Samsung Electronics)",
                        50,
                        "0.64 μm (四合一等效 1.28 μm)",
                        false,
                        "0x58E6",
                        64
                    );
                } else {
                    identification = new SensorIdentification(
                        "前置自拍镜头",
                        "索尼 IMX709 / 三星 JN5",
                        "索尼 / 三星",
                        32,
                        "0.80 μm",
                        false,
                        null,
                        192
                    );
                }
                break;

            default:
                AppUtils.noWhenBranchMatched();
                return null;
        }

        // 6. 像素数
        int nativeMp;
        // The identification's fixed megapixel count is used when positive; width × height is
        // consulted only otherwise.
        if (identification.megapixels > 0) {
            nativeMp = identification.megapixels;
        } else {
            // E.g. 8160 × 6144 = 50,135,040 pixels rounds to 50.
            double megapixels = totalPixels / 1E06;
            if (Double.isNaN(megapixels)) {
                Check.argumentFailure("Cannot round NaN value.");
                return null;
            }
            if (megapixels > Integer.MAX_VALUE) {
                nativeMp = Integer.MAX_VALUE;
            } else if (megapixels < Integer.MIN_VALUE) {
                nativeMp = Integer.MIN_VALUE;
            } else {
                nativeMp = (int) Math.round(megapixels);
            }
        }
        // Counts of 100 or more use the larger unit by integer division, e.g. 200 gives 2; smaller
        // positive counts get two zeros appended, e.g. 50 gives "5000".
        String pixelArrayStr = (nativeMp >= 100) ? (nativeMp / 100) + " 亿像素" :
                                (nativeMp > 0) ? nativeMp + "00 万像素" : "未知像素";
        if (width > 0 && height > 0) {
            pixelArrayStr += " (" + width + " × " + height + ")";
        }

        // 7. 图像传感器与焦段
        String apertureStr;
        // Precedence: the identification's aperture, then the first available aperture, then a
        // fixed-aperture label.
        Float specDeviceComp = identification.aperture;
        if (specDeviceComp != null) {
            apertureStr = String.format(Locale.getDefault(), "f/%.2f", specDeviceComp);
        } else if (minAperture > 0) {
            apertureStr = String.format(Locale.getDefault(), "f/%.2f", minAperture);
        } else {
            apertureStr = "固定光圈";
        }
        String focalLengthStr;
        // A focal length of 0 or less skips the per-position labels; telephoto takes its zoom
        // ratio from the config, default 3.0.
        if (baseFocalLength <= 0) {
            focalLengthStr = "标准焦距";
        } else {
            switch (position) {
                case MAIN:
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (35mm 等效约 23mm)", baseFocalLength);
                    break;
                case ULTRA_WIDE:
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (35mm 等效约 15mm)", baseFocalLength);
                    break;
                case TELEPHOTO:
                    Float periscoprotection = config.telephotoZoomRatio;
                    float periscopeRatio = periscoprotection != null ? periscoprotection : 3.0f;
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (%.1fX 潜望光学变焦 / 等效 73mm)", baseFocalLength, periscopeRatio);
                    break;
                case FRONT:
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (35mm 等效约 21mm)", baseFocalLength);
                    break;
                default:
                    AppUtils.noWhenBranchMatched();
                    return null;
            }
        }
        String fovStr;
        if (physWidth <= 0 || baseFocalLength <= 0) {
            fovStr = "标准视场";
        } else {
            double horizontalFovDeg;
            double verticalFovDeg;
            // Angle = 2·atan(size / (2·focal)); e.g. 6.4 mm wide at 5.6 mm focal gives
            // 2·atan(0.571), about 59.5°.
            double doubledFocal = baseFocalLength * 2.0;
            double hFov = Math.atan(physWidth / doubledFocal) * 2.0;
            double vFov = Math.atan(physHeight / doubledFocal) * 2.0;

            horizontalFovDeg = Math.toDegrees(hFov);
            verticalFovDeg = Math.toDegrees(vFov);

            fovStr = String.format(Locale.getDefault(), "%.1f° (水平) / %.1f° (垂直)",
                    horizontalFovDeg, verticalFovDeg);
        }
        String periscopeAFStr;
        // Telephoto uses the config's minimum focus distance, default 10 cm; other cameras convert
        // the platform's diopter value, 100 / diopters in cm, e.g. 10 diopters gives 10 cm,
        // labelled macro when 10 or less.
        if (position == CameraPosition.TELEPHOTO) {
            Integer spieDeviceComp = config.telephotoMinFocusCm;
            int val = spieDeviceComp != null ? spieDeviceComp : 10;
            periscopeAFStr = StringUtils.concat("闭环电机自动对焦 (最近 ", val, "cm 超长焦微距)");
        } else if (minFocusDist > 0) {
            int val = EffectUtils.roundToInt(100.0f / minFocusDist);
            periscopeAFStr = val <= 10
                    ? StringUtils.concat("闭环马达对焦 (最近 ", val, "cm 支持超微距)")
                    : StringUtils.concat("闭环马达对焦 (最近对焦 ", val, "cm)");
        } else {
            periscopeAFStr = "泛焦 / 定焦模组";
        }
        // Features are added in a fixed order: stabilization, autofocus, high resolution, then the
        // position-specific entry.
        List<String> beautyList = new ArrayList<>();
        boolean supportsOIS = hasOIS || identification.opticalStabilization;
        if (supportsOIS) beautyList.add("OIS光学防抖");
        if (minFocusDist > 0) beautyList.add("自动对焦 (AF)");
        if (width >= 8000 || identification.megapixels >= 50) beautyList.add("超高像素输出");
        if (position == CameraPosition.TELEPHOTO) beautyList.add("潜望式光学长焦");
        if (position == CameraPosition.ULTRA_WIDE) beautyList.add("超大广角视场");

        // 8. Location and physical size
        String locationStr = isFrontCamera ? "前置" : "后置";
        String sensorSizeDetail = new StringBuilder(sensorSizeStr).append(" (").append(String.format(Locale.getDefault(), "%.2f × %.2f mm", physWidth, physHeight)).append(')').toString();
        boolean stabilization = supportsOIS;
        String stabilizationStr = supportsOIS ? "支持硬件光学防抖 (OIS)" : "不支持 (EIS电子防抖)";
        // The config's sensor id takes precedence; the identification's id is used only when the
        // config had none.
        if (sensorId == null) sensorId = identification.sensorId;

        return new CameraDeviceInfo(
            cameraId,
            identification.title,
            identification.model,
            identification.manufacturer,

            locationStr,
            pixelArrayStr,
            identification.pixelSize,
            sensorSizeDetail,
            apertureStr,
            focalLengthStr,
            fovStr,
            stabilization,
            stabilizationStr,
            periscopeAFStr,
            sensorId,
            beautyList
        );
    }

    public static CameraConfig parseCameraConfig(String hal) {
        Map<Integer, ParsedSensorConfig> sensorMap = new LinkedHashMap<>();

        // Matches each sensorIdx[N] = 0x… line followed by five semicolon-separated fields; group
        // 4 is matched but not stored, and groups 5 to 7 become null when not numeric.
        TextRegex sensorIdxRegex = new TextRegex("sensorIdx\\[(\\d+)\\]\\s*=\\s*(0x[0-9a-fA-F]+);\\s*([^;]+);\\s*([^;]+);\\s*([^;]+);\\s*([^;]+);\\s*([^;\\r\\n]+)");
        if (hal.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + hal.length());
        }
        FirstMatchProvider firstMatch = new FirstMatchProvider(5);
        firstMatch.regex = sensorIdxRegex;
        firstMatch.input = hal;
        VarHandle.storeStoreFence();
        NextMatchStep nextMatch = NextMatchStep.INSTANCE;
        MatchSequence matches = new MatchSequence(2);
        matches.seed = firstMatch;
        matches.next = nextMatch;
        Iterator iterator = matches.iterator();
        while (true) {
            MatchIterator matchIterator = (MatchIterator) iterator;
            if (!matchIterator.hasNext()) {
                break;
            }
            RegexMatchResult result = (RegexMatchResult) matchIterator.next();
			Integer idx = NumberParsersKt.toIntOrNull((String) ((MatchGroups) result.groupValues()).get(1));
			// Lines with a non-numeric index are skipped; a repeated index replaces the earlier
			// entry while keeping its first insertion position in the LinkedHashMap.
			if (idx != null) {
				int index = idx;
				String component = StringSplitter.trim((String) ((MatchGroups) result.groupValues()).get(2)).toString();
				String moduleName = StringSplitter.trim((String) ((MatchGroups) result.groupValues()).get(3)).toString();
				Float column5 = FloatParsers.toFloatOrNull(StringSplitter.trim((String) ((MatchGroups) result.groupValues()).get(5)).toString());
				Integer column6 = NumberParsersKt.toIntOrNull(StringSplitter.trim((String) ((MatchGroups) result.groupValues()).get(6)).toString());
				Integer column7 = NumberParsersKt.toIntOrNull(StringSplitter.trim((String) ((MatchGroups) result.groupValues()).get(7)).toString());

				ParsedSensorConfig c = new ParsedSensorConfig();
				c.index = index;
				c.sensorId = component;
				c.moduleName = moduleName;
				c.column5 = column5;
				c.column6 = column6;
				c.column7 = column7;
				VarHandle.storeStoreFence();
				sensorMap.put(idx, c);
			}
		}

		String sensorName =
				null;
		Matcher nameMatcher = Pattern.compile("SensorName\\s*=\\s*([A-Za-z0-9_]+)")
				.matcher(hal);
		// Single-value keys take their first match only; an absent key leaves the field null.
		RegexMatchResult nameResult = RegexUtils.find(nameMatcher, 0, hal);
		if (nameResult != null) {
			sensorName = StringSplitter.trim((String) ((MatchGroups) nameResult.groupValues()).get(1)).toString();
		}

		String sensorSoisId =
				null;
		Matcher soisMatcher = Pattern.compile("SoisSensorId\\s*=\\s*(0x[0-9a-fA-F]+)")
				.matcher(hal);
		RegexMatchResult soisResult = RegexUtils.find(soisMatcher, 0, hal);
		if (soisResult != null) {
			sensorSoisId = StringSplitter.trim((String) ((MatchGroups) soisResult.groupValues()).get(1)).toString();
		}

		String sensorMoisId =
				null;
		Matcher moisMatcher = Pattern.compile("MoisSensorId\\s*=\\s*(0x[0-9a-fA-F]+)")
				.matcher(hal);
		RegexMatchResult moisResult = RegexUtils.find(moisMatcher, 0, hal);
		if (moisResult != null) {
			sensorMoisId = StringSplitter.trim((String) ((MatchGroups) moisResult.groupValues()).get(1)).toString();
		}

		String vcmId =
				null;
		Matcher vcmMatcher = Pattern.compile("VCMID\\s*=\\s*(0x[0-9a-fA-F]+)")
				.matcher(hal);
		RegexMatchResult vcmResult = RegexUtils.find(vcmMatcher, 0, hal);
		if (vcmResult != null) {
			vcmId = StringSplitter.trim((String) ((MatchGroups) vcmResult.groupValues()).get(1)).toString();
		}

		Float telephotoAperture =
				null;
		Float parm3 =
				null;
		Integer minFocusCm =
				null;
		Float zoomRatio =
				null;
		// The Parm line has five numeric fields: the first is ignored and fields 2 to 5 become
		// telephoto aperture, a further float, minimum focus in cm and zoom ratio.
		Matcher parmMatcher = Pattern.compile(
						"Parm\\s*=\\s*([0-9.]+);\\s*([0-9.]+);\\s*([0-9.]+);\\s*([0-9]+);\\s*([0-9.]+)")
				.matcher(hal);
		RegexMatchResult parmResult = RegexUtils.find(parmMatcher, 0, hal);
		if (parmResult != null) {
			telephotoAperture = FloatParsers.toFloatOrNull((String) ((MatchGroups) parmResult.groupValues()).get(2));
			parm3 = FloatParsers.toFloatOrNull((String) ((MatchGroups) parmResult.groupValues()).get(3));
			minFocusCm = NumberParsersKt.toIntOrNull((String) ((MatchGroups) parmResult.groupValues()).get(4));
			zoomRatio = FloatParsers.toFloatOrNull((String) ((MatchGroups) parmResult.groupValues()).get(5));
		}

		// Argument order must match the CameraConfig constructor that loadCameraConfig also calls
		// with its all-null default.
		return new CameraConfig(sensorMap, sensorName, sensorSoisId, sensorMoisId, vcmId, telephotoAperture, parm3, minFocusCm, zoomRatio);
	}

	/**
	 * The generic cast lets a checked exception be thrown from a method that does not declare it;
	 * erasure removes the cast at run time, and the RuntimeException return type lets callers
	 * write throw sneakyThrow(e).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
