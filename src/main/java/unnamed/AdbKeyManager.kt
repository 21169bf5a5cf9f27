package unnamed

import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPrivateCrtKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import java.util.Date
import javax.crypto.Cipher
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

/**
 * The app's ADB key: an RSA-2048 key pair kept in prefs `adb_keys`/`adbkey` (PKCS#8, Base64), the
 * self-signed certificate that carries it in TLS (wireless debugging and pairing), its ADB public
 * key encoding and fingerprint, and the AUTH token signature of the classic (non-TLS) handshake.
 */
object AdbKeyManager {
    private const val TAG = "AdbKeyManager"
    private const val PREFS = "adb_keys"
    private const val KEY = "adbkey"
    private const val KEY_NAME = "alberia@adb"

    @JvmField @Volatile var cachedPrivateKey: PrivateKey? = null
    @JvmField @Volatile var cachedPublicKey: PublicKey? = null
    @JvmField @Volatile var cachedKeyPair: KeyPair? = null
    @Volatile private var certificate: X509Certificate? = null
    @Volatile private var certificateKey: PublicKey? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (cachedKeyPair == null) loadKeys(context)
    }

    /** Reads the persisted key, or makes and persists a new one when there is none. */
    @JvmStatic
    @Synchronized
    fun loadKeys(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val stored = prefs.getString(KEY, null)
        val privateKey = stored?.let {
            try {
                KeyFactory.getInstance("RSA")
                    .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(it, Base64.NO_WRAP)))
            } catch (e: Exception) {
                Log.w(TAG, "Stored adb key unreadable, making a new one", e)
                null
            }
        }
        val pair = if (privateKey is RSAPrivateCrtKey) {
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(RSAPublicKeySpec(privateKey.modulus, privateKey.publicExponent))
            KeyPair(publicKey, privateKey)
        } else {
            val generated = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            val encoded = Base64.encodeToString(generated.private.encoded, Base64.NO_WRAP)
            if (!prefs.edit().putString(KEY, encoded).commit()) {
                Log.w(TAG, "Failed to persist adb key")
            }
            generated
        }
        cachedPrivateKey = pair.private
        cachedPublicKey = pair.public
        cachedKeyPair = pair
    }

    private fun keyPair(): KeyPair = cachedKeyPair ?: error("AdbKeyManager is not initialized")

    fun getPrivateKey(): PrivateKey = keyPair().private

    /** Self-signed certificate of the current key; made again when the key changed. */
    @Synchronized
    fun getCertificate(): X509Certificate {
        val pair = keyPair()
        certificate?.takeIf { certificateKey == pair.public }?.let { return it }
        val name = X500Name("CN=00")
        val now = System.currentTimeMillis()
        val holder = JcaX509v3CertificateBuilder(
            name,
            BigInteger.ONE,
            Date(now - 24L * 3600_000L),
            Date(now + 10L * 365 * 24 * 3600_000L),
            name,
            pair.public
        ).build(JcaContentSignerBuilder("SHA256withRSA").build(pair.private))
        val cert = JcaX509CertificateConverter().getCertificate(holder)
        certificate = cert
        certificateKey = pair.public
        return cert
    }

    /** The public key in adbd's format (`adb_keys` line): Base64 of the mincrypt RSA struct, then the key name. */
    fun getAdbPublicKey(): String =
        Base64.encodeToString(encodeAdbKey(keyPair().public as RSAPublicKey), Base64.NO_WRAP) + " " + KEY_NAME

    /** MD5 of the encoded key, as adbd shows it in its "allow debugging" prompt. */
    fun getKeyFingerprint(): String {
        val pair = cachedKeyPair ?: return ""
        val digest = MessageDigest.getInstance("MD5").digest(encodeAdbKey(pair.public as RSAPublicKey))
        return digest.joinToString(":") { "%02X".format(it) }
    }

    /** Signs an AUTH token the way adbd checks it: PKCS#1 v1.5 over a SHA-1 DigestInfo whose digest is the token. */
    fun signToken(token: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keyPair().private)
        return cipher.doFinal(SHA1_DIGEST_INFO + token)
    }

    fun deviceName(): String = "${Build.MANUFACTURER}-${Build.MODEL}"

    private val SHA1_DIGEST_INFO = byteArrayOf(
        0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14
    )

    private const val KEY_WORDS = 64

    /** struct { u32 len; u32 n0inv; u32 n[64]; u32 rr[64]; u32 exponent } little-endian. */
    @JvmStatic
    fun encodeAdbKey(key: RSAPublicKey): ByteArray {
        val r32 = BigInteger.ONE.shiftLeft(32)
        val n = key.modulus
        val rr = BigInteger.ONE.shiftLeft(KEY_WORDS * 32 * 2).mod(n)
        val n0inv = r32.subtract(n.mod(r32).modInverse(r32))
        val buffer = ByteBuffer.allocate(4 * (3 + 2 * KEY_WORDS)).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(KEY_WORDS)
        buffer.putInt(n0inv.toInt())
        putWords(buffer, n, r32)
        putWords(buffer, rr, r32)
        buffer.putInt(key.publicExponent.toInt())
        return buffer.array()
    }

    private fun putWords(buffer: ByteBuffer, value: BigInteger, r32: BigInteger) {
        var rest = value
        repeat(KEY_WORDS) {
            buffer.putInt(rest.mod(r32).toInt())
            rest = rest.shiftRight(32)
        }
    }
}
