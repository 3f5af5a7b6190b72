// Stand-in for the simulation runtime that can't be had: the translation tool, which no job here
// uses.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
