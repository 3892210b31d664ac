// Stand-in for the OkHttpUtils2 library service HttpUtils2Service; only used as a field type.
package xqtr.ansidroid;

public class httputils2service {}
