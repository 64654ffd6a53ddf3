// Stand-in for the obfuscated Base64 encoder that md5Encode calls: hands on to commons-codec.
package org.a.a.a.a;

import org.apache.commons.codec.binary.Base64;

public class a {
	public static byte[] a(byte[] data) {
		return Base64.encodeBase64(data);
	}
}
