/*
 * Computes the SHA-1 fingerprint of this app's signing certificate as uppercase hex bytes joined
 * by colons, and compares it with an expected string. The constructor stores the expected value
 * and computes the app's fingerprint once. isSignatureValid later trims both and compares them
 * exactly.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureVerifier {

    public Context context;
    public String appSignature = null;
    public String expectedSignature = null;

    public SignatureVerifier(Context context, String signature) {
        this.context = context;
        expectedSignature = signature;
        // 接下来获取自身APP的签名
        appSignature = computeSignatureSha1();

    }

    /**
     * Integer.toHexString sign-extends negative bytes, so only the last two digits are kept and a
     * single digit gets a leading zero: {0x0A, (byte) 0xFF} gives "0A:FF". An empty array gives
     * "".
     */
    public final String toHexString(byte[] block) {
        StringBuilder builder = new StringBuilder(block.length * 2);
        for (int i = 0; i < block.length; i++) {
            String hexNum = Integer.toHexString(block[i]);

            final int length = hexNum.length();
            if (length == 1) {
                hexNum = '0' + hexNum;
            }
            if (length > 2) {
                hexNum = hexNum.substring(length - 2, length);
            }
            builder.append(hexNum.toUpperCase());
            if (i < block.length - 1) {
                builder.append(':');
            }

        }

        return builder.toString();
    }

    public String computeSignatureSha1() {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only the first entry of the signatures array is used, and its bytes are parsed as an
        // X.509 certificate.
        byte[] certificate = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(certificate);
        CertificateFactory certificateFactory = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate certificate1 = null;
        try {
            certificate1 = (X509Certificate) certificateFactory.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            // The digest covers the certificate's whole DER encoding, not only its key.
            byte[] publicKey = messageDigest.digest(certificate1.getEncoded());

            result = toHexString(publicKey);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * A null expected value gives false. The comparison is case-sensitive, so the expected string
     * must have toHexString's form, such as "0A:FF".
     */
    public boolean isSignatureValid() {
        if(expectedSignature != null)
        {
            // Trimming writes back to both fields, so they stay trimmed after the first call.
            appSignature = appSignature.trim();
            expectedSignature = expectedSignature.trim();
            if (appSignature.equals(expectedSignature)) {
                return true;
            } else {
                return false;
            }

        }
        else
            return false;

    }


}
