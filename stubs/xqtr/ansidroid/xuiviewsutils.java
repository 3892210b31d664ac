// Stand-in for the XUI Views library module XUIViewsUtils; only used as a field type.
package xqtr.ansidroid;

public class xuiviewsutils {}
