/*
 * Saves and loads an IndexedMultiMap<String, String> in the app's private files directory with
 * Java object serialization, one file per name with ".dat" appended. save writes through
 * openFileOutput and load reads from getFilesDir(), which point at the same directory, so a map
 * saved under a name is found under that name. The default pair uses the name "MultiValueMap".
 * Errors are printed, not thrown.
 */
package cn.drasalor.efficiency;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LegacyMapStorage {
    public static IndexedMultiMap<String, String> load(Context context) {
        return load(context, "MultiValueMap");
    }

    /**
     * Removes the file at deleteLegacyFile's fixed path, if it exists, before writing the default
     * file.
     */
    public static void saveDefault(Context context, IndexedMultiMap<String, String> data) {
        deleteLegacyFile();
        save(context, data, "MultiValueMap");
    }

    public static void save(Context context, IndexedMultiMap<String, String> data, String fileName) {
        ObjectOutputStream objectOutput = null;
        FileOutputStream fileOutput = null;
        try {
            // MODE_PRIVATE replaces any earlier contents of the file.
            fileOutput = context.openFileOutput(fileName + ".dat", Context.MODE_PRIVATE);
            objectOutput = new ObjectOutputStream(fileOutput);
            // The map and everything it holds must be Serializable; a failure is only printed, so
            // callers cannot tell the save did not complete.
            objectOutput.writeObject(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectOutput != null) {
                    objectOutput.close();
                }
                if (fileOutput != null) {
                    fileOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null, not an empty map, when the file is missing, unreadable or holds an unknown
     * class. An object of another type makes the cast throw a ClassCastException, which is not
     * caught here.
     */
    public static IndexedMultiMap<String, String> load(Context context, String fileName) {
        IndexedMultiMap<String, String> multiValueMap = new MultiValueMap<>();
        FileInputStream fileInput = null;
        ObjectInputStream objectInput = null;
        try {
            fileInput = new FileInputStream(context.getFilesDir() + "/" + fileName + ".dat");
            objectInput = new ObjectInputStream(fileInput);
            multiValueMap = (IndexedMultiMap<String, String>) objectInput.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileInput != null) {
                    fileInput.close();
                }
                if (objectInput != null) {
                    objectInput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return multiValueMap;
    }

    public static void deleteLegacyFile() {
        File file = new File("/MultiValueMap/.dat.txt");
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


}
