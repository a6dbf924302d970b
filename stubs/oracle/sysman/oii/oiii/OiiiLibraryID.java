/*
 *  Stand-in for the installer's class of this name: names an action library, its version, the
 *  platform codes it serves and the minimum version it needs.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

public class OiiiLibraryID implements Serializable
{
	public String		name;
	public OiiiVersion	version;
	public Vector		platforms;
	public OiiiVersion	minVersion;

	public OiiiLibraryID(String name, OiiiVersion version, Vector platforms, OiiiVersion minVersion)
	{
		this.name = name;
		this.version = version;
		this.platforms = platforms;
		this.minVersion = minVersion;
	}
}
