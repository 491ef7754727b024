/*
 * Keeps account-book rows, string and integer lists, password entities and integer-keyed maps as
 * JSON strings in the default MMKV store. Each save method turns its value into JSON with Gson and
 * encodes it under a key. The matching get method decodes that string and parses it back through a
 * TypeToken, or returns a new empty collection when nothing is stored. The nested list always uses
 * the fixed key "AccountBook_ListData", while every other value uses a key the caller passes,
 * which must be the same on save and get. listData, stringList and integerList are shared static
 * holders that the save and get of their type overwrite.
 */
package cn.drasalor.efficiency;

import cn.drasalor.efficiency.UIcomponent.QMUI.PasswordEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBookStorage {
    /**
     * Runs at class initialization, so MMKV has to be initialized before this class is first used.
     */
    public static MMKV store = MMKV.defaultMMKV();
    /**
     * Save and get assign these holders by reference rather than copying, so later edits to a list
     * a caller saved also show up here.
     */
    public static  List<List<String>> listData=new ArrayList<>();
    public static List<String> stringList=new ArrayList<>();
    public static List<Integer> integerList=new ArrayList<>();
    public static Gson jsonSerializer=new Gson();

    public static void saveListData(List<List<String>> newListData){
        listData=newListData;
        String json= jsonSerializer.toJson(listData);
        store.encode("AccountBook_ListData",json);
    }

    /**
     * Keys are not separated by type: saving an integer list and then a string list under one key
     * leaves only the string list stored.
     */
    public static void saveIntegerList(String listKey,List<Integer> list){
        integerList=list;
        String data = jsonSerializer.toJson(integerList);
        store.encode(listKey,data);
    }

    public static void saveStringList(String listKey,List<String> list){
        stringList=list;
        String data = jsonSerializer.toJson(stringList);
        store.encode(listKey,data);
    }

    /**
     * Unlike the list saves, no static holder is updated here; the list is only written to the
     * store.
     */
    public static void savePasswordEntities(String listKey,List<PasswordEntity> list){
        String data = jsonSerializer.toJson(list);
        store.encode(listKey,data);
    }

    /**
     * Maps are serialized with a configured GsonBuilder instead of jsonSerializer, while the
     * getters decode with jsonSerializer.
     */
    public static void saveIntegerStringMap(String mapKey, Map<Integer,String> integerStringMap){
        GsonBuilder mapSerializer=new GsonBuilder();
        // Integer keys still come out as JSON object names, so {1=a} becomes {"1":"a"}, which the
        // plain jsonSerializer in the getter reads back as Integer keys.
        mapSerializer.enableComplexMapKeySerialization();
        String data = mapSerializer.create().toJson(integerStringMap);
        store.encode(mapKey,data);
    }

    public static void saveIntegerBooleanMap(String mapKey, HashMap<Integer,Boolean> integerBooleanHashMap){
        GsonBuilder mapSerializer=new GsonBuilder();
        mapSerializer.enableComplexMapKeySerialization();
        String data = mapSerializer.create().toJson(integerBooleanHashMap);
        store.encode(mapKey,data);
    }

    /**
     * decodeString gives null when no string is stored under the key, so this is true only once a
     * value has been encoded there; containsKey asks the store directly instead.
     */
    public static boolean hasStoredValue(String listKey){
        String data = store.decodeString(listKey);
        return data != null;
    }

    public static boolean containsKey(String key){
        return store.containsKey(key);
    }

    public static List<List<String>> getListData(){
        // A missing key yields a new empty list, which also replaces listData; otherwise listData
        // becomes the parsed list.
        String data = store.decodeString("AccountBook_ListData");
        if(data != null){
            TypeToken<List<List<String>>> listTypeToken = new TypeToken<List<List<String>>>(){};
            listData=jsonSerializer.fromJson(data, listTypeToken.getType());
        }else {
            listData=new ArrayList<>();
        }
        return listData;
    }
    public static List<String> getStringList(String listKey){
        String data = store.decodeString(listKey);
        if(data != null){
            TypeToken<List<String>> listTypeToken = new TypeToken<List<String>>(){};
            stringList=jsonSerializer.fromJson(data, listTypeToken.getType());
        }else {
            stringList=new ArrayList<>();
        }
        return stringList;
    }
    public static List<PasswordEntity> getPasswordEntities(String listKey){
        String data = store.decodeString(listKey);
        // The empty list is the result only when the key is missing, and this getter leaves the
        // static holders untouched.
        List<PasswordEntity> passwordEntity=new ArrayList<>();
        if(data != null){
            TypeToken<List<PasswordEntity>> listTypeToken = new TypeToken<List<PasswordEntity>>(){};
            passwordEntity=jsonSerializer.fromJson(data, listTypeToken.getType());
        }

        return passwordEntity;
    }
    public static List<Integer> getIntegerList(String listKey){
        String data = store.decodeString(listKey);
        if(data != null){
            TypeToken<List<Integer>> listTypeToken = new TypeToken<List<Integer>>(){};
            integerList=jsonSerializer.fromJson(data, listTypeToken.getType());
        }else {
            integerList=new ArrayList<>();
        }
        return integerList;
    }
    public static Map<Integer,String> getIntegerStringMap(String mapKey){
        String data = store.decodeString(mapKey);
        Map<Integer,String> map=new HashMap<Integer,String>();
        if(data != null){
            TypeToken<Map<Integer,String>> mapTypeToken = new TypeToken<Map<Integer,String>>(){};
            map=jsonSerializer.fromJson(data,mapTypeToken.getType());
        }
        return map;
    }
    public static HashMap<Integer,Boolean> getIntegerBooleanMap(String mapKey){
        String data = store.decodeString(mapKey);
        HashMap<Integer,Boolean> map=new HashMap<Integer,Boolean>();
        if(data != null){
            // The TypeToken names HashMap, so Gson builds a HashMap, matching the declared return
            // type.
            TypeToken<HashMap<Integer,Boolean>> mapTypeToken = new TypeToken<HashMap<Integer,Boolean>>(){};
            map=jsonSerializer.fromJson(data,mapTypeToken.getType());
        }
        return map;
    }


}
