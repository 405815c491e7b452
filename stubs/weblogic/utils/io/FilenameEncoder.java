package weblogic.utils.io;

/**
 * Stand-in for the application server's class of that name: resolves "." and ".." in a path.
 */
public class FilenameEncoder {

    public static String resolveRelativeURIPath(String path) {
        try {
            return new java.net.URI(null, null, path, null).normalize().getPath();
        } catch (java.net.URISyntaxException e) {
            throw new IllegalArgumentException(path, e);
        }
    }
}
