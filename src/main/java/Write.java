/*
 * Builds a table of four installer actions (setenv, appendStringToEndMsgs, changeDir,
 * changePermissions) and writes it with Java object serialization to library.map in the working
 * directory. main creates an instance and calls action, which fills the oiTable field. Each action
 * follows the same order: create its info, set the shared platform codes, register
 * platform-specific entry names with library paths and class names, add arguments and exceptions,
 * then add the info to the table. loadClass supplies the Class objects used as argument types.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

/*
 *  Utility that builds the general actions library table and writes it to library.map.
 */


public class Write
{
	/**
	 * Table built by action and serialized at its end; it stays null until action runs.
	 */
	OiilActionTable		oiTable;
	
	public static void main(String[] args)
	{
	    // Command-line arguments are ignored; the output file name is fixed.
	    Write write = new Write();
	    write.action();
	}

	public void action()
	{
	    
		OiiiLibraryID		libraryId;
		OiilActionInfo		actionInfo;
		OiiiVersion			minVersion;
		OiiiVersion			libVersion;
		String[] 			libPaths;
		String[] 			linuxLibPaths;
		String[]			classNames;
		
		int[] 				platformCodes;
        // Five codes shared by every action through setPlatforms; index 3 is assigned before index
        // 2, so the array order is 912, 615, 453, 50, 46.
        platformCodes = new int[5];
        platformCodes[0] = 912;   // Nt's
        platformCodes[1] = 615;   // Win95's 
        platformCodes[3] = 50;
        platformCodes[2] = 453;   // Solaris
        platformCodes[4] = 46;   // Linux
        
        Vector		javaPlatVector;
        // The initial capacity of 4 is only a starting size; the fifth addElement makes the Vector
        // grow.
        javaPlatVector = new Vector(4); 
        javaPlatVector.addElement (new Integer(912));
        javaPlatVector.addElement (new Integer(615));
        javaPlatVector.addElement (new Integer(50));
        javaPlatVector.addElement (new Integer(453));
        javaPlatVector.addElement (new Integer(46));
        
        minVersion 	= new OiiiVersion ("0.0");
        libVersion 	= new OiiiVersion ("2.2.0.6.0");
        // The library ID takes the same five codes, boxed in the Vector, plus the library name and
        // the two versions built above.
        libraryId 	= new OiiiLibraryID ("generalActions", libVersion, javaPlatVector, minVersion);
        
        oiTable = new OiilActionTable(libraryId);

        oiTable.setInstVer("2.1.0.2.0");
        

        // These one-element arrays are refilled in place before each platform group rather than
        // reallocated, so each call sees whatever element 0 was last set to.
        libPaths 						= new String[1];
        libPaths[0]						= new String("bin/solaris/libactionGeneral201.so");
        
        linuxLibPaths					= new String[1];
        linuxLibPaths[0]				= new String("bin/linux/libactionGeneral201.so");
        
        classNames						= new String[1];
        classNames[0]					= new String ("ssOiGeneralClassux201");
        
        
        // +++++++++++++++ setenv action info +++++++++++++++
        actionInfo = oiTable.createNewActionInfo("setenv", "setenv_desc");
        actionInfo.setPlatforms (platformCodes);
        oiTable.setPlatSpecificActionName (actionInfo, "sssetenvux", 453,  
        	libPaths,
        	classNames);
        	
        // Linux specific shared library
        oiTable.setPlatSpecificActionName (actionInfo, "sssetenvux", 46,  
        	linuxLibPaths,
        	classNames);
        	
      	
        // Switches the shared arrays to the Windows library and class; linuxLibPaths is left
        // unchanged.
        libPaths[0]					= new String("bin/win32/NtEnv201.dll");
        classNames[0]               = new String ("ssOiGeneralClassw32201");
      
        oiTable.setPlatSpecificActionName (actionInfo, "sssetenvnt", 912,  
            libPaths, 
            classNames);
        oiTable.setPlatSpecificActionName (actionInfo, "sssetenvw95", 615,  
            libPaths, 
            classNames);
        // Code 50 is registered with the same entry name and files as code 615.
        oiTable.setPlatSpecificActionName (actionInfo, "sssetenvw95", 50,  
            libPaths, 
            classNames);
        
      
        // selectedNodes, append and replace use the longer overload with a " " string and a true
        // flag, while name and value use the shorter form.
        oiTable.addArgument (actionInfo, "selectedNodes", loadClass("java.lang.String"),"selectedNodes_name", "selectedNodes_desc", " ", true);
        oiTable.addArgument(actionInfo, "name", loadClass("java.lang.String"), "envName_name", "envName_desc");
        oiTable.addArgument(actionInfo, "value",loadClass("java.lang.String"), "envValue_name", "envValue_desc");
        oiTable.addArgument(actionInfo, "append",loadClass("java.lang.Boolean"), "append_name", "append_desc", " ", true);
        oiTable.addArgument(actionInfo, "replace",loadClass("java.lang.Boolean"), "replace_name", "replace_desc", " ", true);

        oiTable.addException(actionInfo, "InvalidInputException_name", "InvalidInputException_desc", "InvalidInputException");
        oiTable.addException(actionInfo, "ValueTooLongException", "ValueTooLongException_desc", "ValueTooLongException");
        
        // The action is added only after all its settings; the next createNewActionInfo then
        // reassigns actionInfo.
        oiTable.addActionInfoToTable(actionInfo);
        // +++++++++++++++ appendStringToEndMsgs action info +++++++++++++++
        
        actionInfo = oiTable.createNewActionInfo("appendStringToEndMsgs", "appendStringToEndMsgs_desc");
        actionInfo.setPlatforms (platformCodes);
        oiTable.addArgument(actionInfo, "stringToAppend", loadClass("java.lang.String"), "stringToAppend_name", "stringToAppend_desc");
        // Unlike stringToAppend, this argument passes an extra true flag.
        oiTable.addArgument(actionInfo, "installSession", loadClass("java.lang.String"), "installSession_name", "installSession_string",true);
        
        // This overload takes only an entry name, with no platform code, library paths or class
        // names.
        oiTable.setPlatSpecificActionName(actionInfo, "appendStringToEndMsgs");
        oiTable.addActionInfoToTable(actionInfo);
        
        // +++++++++++++++ changeDir action info +++++++++++++++
        
        actionInfo = oiTable.createNewActionInfo("changeDir", "changeDir_desc");
        actionInfo.setPlatforms (platformCodes);
        
        // Resetting to the Unix values is needed because the setenv section left the Windows
        // library and class in libPaths and classNames.
        libPaths[0]					= new String("bin/solaris/libactionGeneral201.so");
        linuxLibPaths[0]			= new String("bin/linux/libactionGeneral201.so");
        classNames[0]				= new String ("ssOiGeneralClassux201");
        
        oiTable.setPlatSpecificActionName(actionInfo, "ssChangeDirectoryux", 453,  
            libPaths, classNames);
            
        oiTable.setPlatSpecificActionName (actionInfo, "ssChangeDirectoryux", 46,  
        	linuxLibPaths, classNames);
            
        libPaths[0]				= new String("bin/win32/NtEnv201.dll");
        classNames[0]			= new String ("ssOiGeneralClassw32201");
        

        oiTable.setPlatSpecificActionName(actionInfo, "ssChangeDirectoryw32", 912,  
            libPaths, classNames);
        oiTable.setPlatSpecificActionName(actionInfo, "ssChangeDirectoryw32", 615,  
            libPaths, classNames);
        oiTable.setPlatSpecificActionName(actionInfo, "ssChangeDirectoryw32", 50,  
            libPaths, classNames);
        
        oiTable.addArgument(actionInfo, "directory", loadClass("java.lang.String"), "directory_name", "directory_string");
        oiTable.addException (actionInfo, "InvalidInputException_name", "InvalidInputException_desc", "InvalidInputException");
        oiTable.addException (actionInfo, "ChangeDirException_name", "ChangeDirException_desc", "ChangeDirException");
        
        oiTable.addActionInfoToTable(actionInfo);
        
        // +++++++++++++++ changePermissions action info +++++++++++++++
        
        actionInfo = oiTable.createNewActionInfo("changePermissions", "changePermissions_desc");
        actionInfo.setPlatforms (platformCodes);
        
        // String literals hold the same values as the new String copies used earlier.
        libPaths[0]					= "bin/solaris/libactionGeneral201.so";
        classNames[0]				= "ssOiGeneralClassux201";
        
        oiTable.setPlatSpecificActionName(actionInfo, "sschangePermissionsux", 453,  
            libPaths, classNames);
        
            
        // linuxLibPaths still holds the Linux path set for changeDir.
        oiTable.setPlatSpecificActionName(actionInfo, "sschangePermissionsux", 46,  
        	linuxLibPaths,classNames);
        
        
        
        
        // Switches back to the Windows files for the last three platform codes of this action.
        libPaths[0]				= "bin/win32/NtEnv201.dll";
        classNames[0]			= "ssOiGeneralClassw32201";
        
        
        oiTable.setPlatSpecificActionName(actionInfo, "sschangePermissionsw32", 912,  
            libPaths,classNames);
        oiTable.setPlatSpecificActionName(actionInfo, "sschangePermissionsw32", 615,  
            libPaths,classNames);
        oiTable.setPlatSpecificActionName(actionInfo, "sschangePermissionsw32", 50,  
            libPaths,classNames);
            
        oiTable.addArgument(actionInfo, "source", loadClass("java.lang.String"), "source_file_name", "source_file_string");
        oiTable.addArgument(actionInfo, "permissions", loadClass("java.lang.String"), "permissions_name", "permissions_string");
        
        oiTable.addException (actionInfo, "FileNotFoundException_name", "FileNotFoundException_desc", "FileNotFoundException");
        oiTable.addException (actionInfo, "ChangePermissionsException_name", "ChangePermissionsException_desc", "ChangePermissionsException");
        oiTable.addException (actionInfo, "InvalidInputException_name", "InvalidInputException_desc", "InvalidInputException");
        
        
        oiTable.addActionInfoToTable(actionInfo);
        
        
        // Write the action table out to file
        
        try
        {
        	FileOutputStream		fileStream;
        	ObjectOutputStream 		objectStream;
			// The path is relative, so the file lands in the current working directory, and an
			// existing library.map is truncated.
			fileStream = new FileOutputStream("library.map");
			objectStream = new ObjectOutputStream (fileStream);
			// The whole table graph is written in one call, so the table and every object it
			// reaches must be serializable, or a NotSerializableException, itself an IOException,
			// is thrown.
			objectStream.writeObject(oiTable);
			objectStream.flush();
			objectStream.close();
        }
        catch (IOException ioe)
        {
        	// Any IOException from opening or writing is printed here and action returns normally.
        	System.out.println("IO EXCEPTION");
        	ioe.printStackTrace();
        }
     }
     
     /**
      * Wraps the checked ClassNotFoundException in an unchecked error so calls can sit inline
      * inside addArgument; only java.lang class names are passed.
      */
     static Class loadClass(String className)
     {
        try
        {
        	return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
        	throw new NoClassDefFoundError(cnfe.getMessage());
        }
     }
}
