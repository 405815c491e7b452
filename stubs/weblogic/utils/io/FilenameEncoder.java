package weblogic.utils.io;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Stand-in for the application server's class of that name: resolves "." and ".." in a path.
 */
public class FilenameEncoder {

    public static String resolveRelativeURIPath(String path) {
        try {
            return new URI(null, null, path, null).normalize().getPath();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(path, e);
        }
    }
}
