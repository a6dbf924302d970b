/*
 *  Stand-in for the installer's class of this name: holds a dotted version such as "2.2.0.6.0".
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;

public class OiiiVersion implements Serializable
{
	public String		version;

	public OiiiVersion(String version)
	{
		this.version = version;
	}
}
