// Stand-in for LitePal's base class of stored models (LitePal is not served by any registry).
// The app only extends it; nothing calls its members.
package org.litepal.crud;

public class LitePalSupport {
}
