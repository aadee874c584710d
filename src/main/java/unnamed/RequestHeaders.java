/*
 * Builds request metadata that identifies the app, then attaches it to a blocking service stub.
 * The API key and package name headers are always added. The certificate header holds the SHA-1 of
 * the first signing signature and is added only when that hash can be computed. fetchWithHeaders
 * wraps a channel so calls through the stub carry the given metadata.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RequestHeaders {

  public final AppInstance firebaseApp;

  public RequestHeaders(AppInstance firebaseApp) {
    this.firebaseApp = firebaseApp;
  }

  public HeaderMetadata buildHeaders() {
    HeaderMetadata.Key keyHeader = HeaderMetadata.Key.of("X-Goog-Api-Key", HeaderMetadata.ASCII_STRING_MARSHALLER);
    HeaderMetadata.Key userAgentHeader = HeaderMetadata.Key.of("X-Android-Package", HeaderMetadata.ASCII_STRING_MARSHALLER);
    HeaderMetadata.Key certFingerPrint = HeaderMetadata.Key.of("X-Android-Cert", HeaderMetadata.ASCII_STRING_MARSHALLER);
    HeaderMetadata headers = new HeaderMetadata();

    String packageName = firebaseApp.getApplicationContext().getPackageName();
    headers.put(keyHeader, firebaseApp.getOptions().getApiKey());
    headers.put(userAgentHeader, packageName);
    PackageManager pm = firebaseApp.getApplicationContext().getPackageManager();
    String certPrint = getCertificateHash(pm, packageName);
    // A null hash means a missing package, no signatures or no SHA1 algorithm. In each case the
    // header is left out instead of being sent empty.
    if (certPrint != null) {
     headers.put(certFingerPrint, certPrint);
    }
    return headers;
  }

  public ServiceGrpc.BlockingStub fetchWithHeaders(RpcChannel channel, HeaderMetadata headers) {
    // Each call returns a new stub over the channel, wrapped with an interceptor built from these
    // headers.
    return ServiceGrpc.newBlockingStub(Interceptors.intercept(channel, HeaderInterceptors.attachHeaders(headers)));
  }

  public static String getCertificateHash(PackageManager pm, String pkgName) {
    PackageInfo pgi;
    try {
      // Only the first signature from GET_SIGNATURES is used below.
      pgi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }

    // Each missing piece gives null, so the caller can leave the header out.
    if (pgi == null || pgi.signatures == null || pgi.signatures.length == 0 ||
            pgi.signatures[0] == null) {
      return null;
    } else {
      return sha1Digest(pgi.signatures[0]);
    }
  }

  public static String sha1Digest(Signature sig) {
    byte[] signature = sig.toByteArray();
    try {
      MessageDigest md = MessageDigest.getInstance("SHA1");
      byte[] digest = md.digest(signature);
      // The digest of the signature bytes is turned into text by BaseEncoding.a().n().
      return BaseEncoding.a().n().encode(digest);
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
  }
}
