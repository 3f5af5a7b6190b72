// Stand-in for the simulation runtime that can't be had: finds resources on the class path or under
// URLs, through search paths.
package org.opensourcephysics.tools;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /**
   * The resource: a path from the class path's root, or one under a search path (a folder on the
   * class path or a URL); null when none is found.
   */
  public static URL getResource(String name) {
    // Unlike the Open Source Physics loader, this stub never searches the file system.
    String path = name.startsWith("./") ? name.substring(2) : name;
    if (path.startsWith("/")) return ResourceLoader.class.getResource(path);
    for (String searchPath : searchPaths) {
      URL url = searchPath.contains(":") ? existing(searchPath + path)
          : ResourceLoader.class.getResource((searchPath.startsWith("/") ? "" : "/") + searchPath + path);
      if (url != null) return url;
    }
    return ResourceLoader.class.getResource("/" + path);
  }

  /** The URL when something can be read there, else null. */
  private static URL existing(String address) {
    try (InputStream stream = new URL(address).openStream()) {
      return new URL(address);
    } catch (Exception exception) {
      return null;
    }
  }
}
