// Stand-in for the simulation runtime that can't be had: an external application a model may
// connect to. This program connects to none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
