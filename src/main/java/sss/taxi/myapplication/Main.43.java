package sss.taxi.myapplication;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static SharedPreferences settings;
    public static Vector free_id_list, free_zakaz_list, free_filter_list;
    public static Vector pred_id_list, pred_zakaz_list, pred_filter_list;
    public static Vector lock_id_list, lock_zakaz_list, lock_filter_list;
    public static Vector<Double> free_x_list,free_y_list,free_map_list,free_sum_list;
    public static Vector<Double> pred_x_list,pred_y_list,pred_map_list,pred_sum_list;
    public static Vector<Double> lock_x_list,lock_y_list,lock_map_list,lock_sum_list;
    public static Vector<Date> free_date_list,pred_date_list,lock_date_list;
    public static Vector<Integer> free_class_list,free_beznal_list,free_partner_list;
    public static Vector<Integer> pred_class_list,pred_beznal_list,pred_partner_list;
    public static Vector<Integer> lock_class_list,lock_beznal_list,lock_partner_list;
    public static Date z_date_list;
    public static Double z_x_list,z_y_list,z_map_list,z_sum_list;
    public static int z_class_list,z_beznal_list,z_partner_list;
    public static ArrayAdapter<String> zakaz_free_adapter,zakaz_pred_adapter,zakaz_lock_adapter;
    public static Vector all_free_id_list, all_free_zakaz_list, all_free_filter_list;
    public static Vector all_pred_id_list, all_pred_zakaz_list, all_pred_filter_list;
    public static Vector all_lock_id_list, all_lock_zakaz_list, all_lock_filter_list;
    public static int free_sort_active=-1,free_sort_type1=-1,free_sort_type2=-1,free_sort_type3=-1,free_sort_type4=-1,free_sort_type5=-1,free_sort_type6=-1;
    public static int pred_sort_active=-1,pred_sort_type1=-1,pred_sort_type2=-1,pred_sort_type3=-1,pred_sort_type4=-1,pred_sort_type5=-1,pred_sort_type6=-1;
    public static int lock_sort_active=-1,lock_sort_type1=-1,lock_sort_type2=-1,lock_sort_type3=-1,lock_sort_type4=-1,lock_sort_type5=-1,lock_sort_type6=-1;
    public static void save_param_sort() {
        try {
            SharedPreferences.Editor editor=settings.edit();
            editor.putInt("free_sort_active", free_sort_active);
            editor.putInt("free_sort_type1", free_sort_type1);
            editor.putInt("free_sort_type2", free_sort_type2);
            editor.putInt("free_sort_type3", free_sort_type3);
            editor.putInt("free_sort_type4", free_sort_type4);
            editor.putInt("free_sort_type5", free_sort_type5);
            editor.putInt("free_sort_type6", free_sort_type6);
            editor.putInt("pred_sort_active", pred_sort_active);
            editor.putInt("pred_sort_type1", pred_sort_type1);
            editor.putInt("pred_sort_type2", pred_sort_type2);
            editor.putInt("pred_sort_type3", pred_sort_type3);
            editor.putInt("pred_sort_type4", pred_sort_type4);
            editor.putInt("pred_sort_type5", pred_sort_type5);
            editor.putInt("pred_sort_type6", pred_sort_type6);
            editor.putInt("lock_sort_active", lock_sort_active);
            editor.putInt("lock_sort_type1", lock_sort_type1);
            editor.putInt("lock_sort_type2", lock_sort_type2);
            editor.putInt("lock_sort_type3", lock_sort_type3);
            editor.putInt("lock_sort_type4", lock_sort_type4);
            editor.putInt("lock_sort_type5", lock_sort_type5);
            editor.putInt("lock_sort_type6", lock_sort_type6);
            editor.commit();
        } catch (Exception e) {
        }
    }
    public static String inttohex(int val) {
        String res="";
        try {
            res=String.format("%02X",val);
        } catch (Exception e) {
        }
        return res;
    }
    public static int hextoint(String val) {
        int res=0;
        try {
            res=Integer.parseInt(val,16);
        } catch (Exception e) {
        }
        return res;
    }
	public static int random_key() {
		int res=0;
        try {
			Random rand=new Random();
			res=rand.nextInt(255);
        } catch (Exception e) {
        }
		return res;
	}
    // Result: "RSX" + key byte in hex + text bytes XORed with md5("RegSatCrypt"+key), each as two hex digits
    public static String pack_data(String txt) {
        String res="";
        try {
			int key=random_key();
			String key_str="RegSatCrypt"+String.valueOf(key);
			key_str=md5(key_str);
			int key_hex_pos=0;
			byte[] b2 = txt.getBytes(Charset.forName("Cp1251"));
			String txt1 = new String(b2, Charset.forName("Cp1251"));
			byte[] b1 = key_str.getBytes(Charset.forName("Cp1251"));
			for (int i = 0; i < txt1.length(); i++) {
				int b=(int)b2[i] & 0xFF;
				b=b ^ ((int) b1[key_hex_pos] & 0xFF);
				if (key_hex_pos<key_str.length()-1) { key_hex_pos=key_hex_pos+1; } else { key_hex_pos=0; }
				try {
					String a;
					String zero="0";
					a=Integer.toHexString(b).toUpperCase();
					if (a.length()==1) { a=zero+a; }
					res=res+a;
				} catch (Exception e) {
				}
			}
			res="RSX"+String.format("%02X",key)+res;
        } catch (Exception e) {
        }
        return res;
    }
    // Reverses pack_data; text without the "RSX" prefix is returned unchanged
    public static String unpack_data(String txt) {
        if (txt.indexOf("RSX")!=0) {
            return txt;
        }
        String res="";
		int key;
        try {
				byte[] b2 = txt.getBytes(Charset.forName("Cp1251"));
				String txt1 = new String(b2, Charset.forName("Cp1251"));
				key=hextoint(String.valueOf((char)b2[3])+String.valueOf((char)b2[4]));
				String key_str="RegSatCrypt"+String.valueOf(key);
				key_str=md5(key_str);
				byte[] b1 = key_str.getBytes(Charset.forName("Cp1251"));
				int key_hex_pos=0;
				try {
					if (txt1.charAt(txt1.length()-1)=='\n') {
						txt1=txt1.substring(0,txt1.length()-1);
					}
				} catch (Exception e) {
				}
				try {
					if (txt1.charAt(txt1.length()-1)=='\r') {
						txt1=txt1.substring(0,txt1.length()-1);
					}
				} catch (Exception e) {
				}
				try {
					if (txt1.charAt(txt1.length()-1)=='\5') {
						txt1=txt1.substring(0,txt1.length()-1);
					}
				} catch (Exception e) {
				}
				try {
					txt1=new String(b2,5,txt1.length()-5,Charset.forName("Cp1251"));
					b2 = txt1.getBytes(Charset.forName("Cp1251"));
				} catch (Exception e) {
				}
				byte[] b3 = new byte[txt1.length()/2];
				int pos1=0;
				int pos2=0;
				while (pos1<=txt1.length()-1) {
					try {
						String hex=String.valueOf((char)b2[pos1])+String.valueOf((char)b2[pos1+1]);
						// A pair that is not valid hex counts as 0
						int i=0;
						try {
							i=Integer.parseInt(hex, 16);
						} catch (Exception e) {
						}
						pos1=pos1+2;
						int b=i ^ ((int) b1[key_hex_pos] & 0xFF);
						if (key_hex_pos<key_str.length()-1) { key_hex_pos=key_hex_pos+1; } else { key_hex_pos=0; }
						b3[pos2]=(byte) b;
						pos2=pos2+1;
					} catch (Exception e) {
						break;
					}
				}
				String str = new String(b3, Charset.forName("Cp1251"));
				res=str;
        } catch (Exception e) {
        }
        return res;
    }
    public static void filter_reload_zakaz() {
        try {
			free_id_list.removeAllElements();
			free_zakaz_list.removeAllElements();
			free_filter_list.removeAllElements();
			free_x_list.removeAllElements();
			free_y_list.removeAllElements();
			free_map_list.removeAllElements();
			free_sum_list.removeAllElements();
			free_date_list.removeAllElements();
			free_class_list.removeAllElements();
			free_beznal_list.removeAllElements();
			free_partner_list.removeAllElements();
			for (int i=0;i<all_free_id_list.size();i++) {
				String id=(String)all_free_id_list.elementAt(i).toString();
				String zakaz=(String)all_free_zakaz_list.elementAt(i).toString();
				String filter=(String)all_free_filter_list.elementAt(i).toString();
				boolean filter_res=true;
				try {
					filter_res=check_zakaz_filter(filter,2);
					if (z_map_list>0) {
						String str_map_dist=floatkm(z_map_list);
						zakaz=zakaz.replaceAll("\\[@]",str_map_dist);
					}
				} catch (Exception e) {
				}
				if (filter_res==true) {
					free_id_list.add(id);
					free_zakaz_list.add(zakaz);
					free_filter_list.add(filter);
					free_x_list.add(z_x_list);
					free_y_list.add(z_y_list);
					free_map_list.add(z_map_list);
					free_sum_list.add(z_sum_list);
					free_date_list.add(z_date_list);
					free_class_list.add(z_class_list);
					free_beznal_list.add(z_beznal_list);
					free_partner_list.add(z_partner_list);
				}
			}
			try {
				if (free_zakaz_list.size()>0 && free_sort_active!=-1) {
					int sort_type=0;
					if (free_sort_active==1) { sort_type=free_sort_type1; }
					if (free_sort_active==2) { sort_type=free_sort_type2; }
					if (free_sort_active==3) { sort_type=free_sort_type3; }
					if (free_sort_active==4) { sort_type=free_sort_type4; }
					if (free_sort_active==5) { sort_type=free_sort_type5; }
					if (free_sort_active==6) { sort_type=free_sort_type6; }
					Sort_Zakaz(0,free_zakaz_list.size()-1,sort_type,free_sort_active);
				}
			} catch (Exception e) {
			}
            zakaz_free_adapter.notifyDataSetChanged();
			pred_id_list.removeAllElements();
			pred_zakaz_list.removeAllElements();
			pred_filter_list.removeAllElements();
			pred_x_list.removeAllElements();
			pred_y_list.removeAllElements();
			pred_map_list.removeAllElements();
			pred_sum_list.removeAllElements();
			pred_date_list.removeAllElements();
			pred_class_list.removeAllElements();
			pred_beznal_list.removeAllElements();
			pred_partner_list.removeAllElements();
			for (int i=0;i<all_pred_id_list.size();i++) {
				String id=(String)all_pred_id_list.elementAt(i).toString();
				String zakaz=(String)all_pred_zakaz_list.elementAt(i).toString();
				String filter=(String)all_pred_filter_list.elementAt(i).toString();
				boolean filter_res=true;
				try {
					filter_res=check_zakaz_filter(filter,3);
				} catch (Exception e) {
				}
				try {
					if (z_map_list > 0) {
						String str_map_dist = floatkm(z_map_list);
						zakaz = zakaz.replaceAll("\\[@]", str_map_dist);
					}
				} catch (Exception e) {
				}
				if (filter_res==true) {
					pred_id_list.add(id);
					pred_zakaz_list.add(zakaz);
					pred_filter_list.add(filter);
					pred_x_list.add(z_x_list);
					pred_y_list.add(z_y_list);
					pred_map_list.add(z_map_list);
					pred_sum_list.add(z_sum_list);
					pred_date_list.add(z_date_list);
					pred_class_list.add(z_class_list);
					pred_beznal_list.add(z_beznal_list);
					pred_partner_list.add(z_partner_list);
				}
			}
			try {
				if (pred_zakaz_list.size()>0 && pred_sort_active!=-1) {
					int sort_type=0;
					if (pred_sort_active==1) { sort_type=pred_sort_type1; }
					if (pred_sort_active==2) { sort_type=pred_sort_type2; }
					if (pred_sort_active==3) { sort_type=pred_sort_type3; }
					if (pred_sort_active==4) { sort_type=pred_sort_type4; }
					if (pred_sort_active==5) { sort_type=pred_sort_type5; }
					if (pred_sort_active==6) { sort_type=pred_sort_type6; }
					Sort_Zakaz_Pred(0,pred_zakaz_list.size() - 1,sort_type,pred_sort_active);
				}
			} catch (Exception e) {
			}
            zakaz_pred_adapter.notifyDataSetChanged();
			lock_id_list.removeAllElements();
			lock_zakaz_list.removeAllElements();
			lock_filter_list.removeAllElements();
			lock_x_list.removeAllElements();
			lock_y_list.removeAllElements();
			lock_map_list.removeAllElements();
			lock_sum_list.removeAllElements();
			lock_date_list.removeAllElements();
			lock_class_list.removeAllElements();
			lock_beznal_list.removeAllElements();
			lock_partner_list.removeAllElements();
			for (int i=0;i<all_lock_id_list.size();i++) {
				String id=(String)all_lock_id_list.elementAt(i).toString();
				String zakaz=(String)all_lock_zakaz_list.elementAt(i).toString();
				String filter=(String)all_lock_filter_list.elementAt(i).toString();
				// Taken orders are always listed; the filter result is not used
				try {
					check_zakaz_filter(filter,3);
				} catch (Exception e) {
				}
				try {
					if (z_map_list>0) {
						try {
							String str_map_dist=floatkm(z_map_list);
							zakaz=zakaz.replaceAll("\\[@]",str_map_dist);
						} catch (Exception e) {
						}
					}
				} catch (Exception e) {
				}
				lock_id_list.add(id);
				lock_zakaz_list.add(zakaz);
				lock_filter_list.add(filter);
				lock_x_list.add(z_x_list);
				lock_y_list.add(z_y_list);
				lock_map_list.add(z_map_list);
				lock_sum_list.add(z_sum_list);
				lock_date_list.add(z_date_list);
				lock_class_list.add(z_class_list);
				lock_beznal_list.add(z_beznal_list);
				lock_partner_list.add(z_partner_list);
			}
			try {
				if (lock_zakaz_list.size()>0 && lock_sort_active!=-1) {
					int sort_type=0;
					if (lock_sort_active==1) { sort_type=lock_sort_type1; }
					if (lock_sort_active==2) { sort_type=lock_sort_type2; }
					if (lock_sort_active==3) { sort_type=lock_sort_type3; }
					if (lock_sort_active==4) { sort_type=lock_sort_type4; }
					if (lock_sort_active==5) { sort_type=lock_sort_type5; }
					if (lock_sort_active==6) { sort_type=lock_sort_type6; }
					Sort_Zakaz_Lock(0,lock_zakaz_list.size() - 1,sort_type,lock_sort_active);
				}
			} catch (Exception e) {
			}
            zakaz_lock_adapter.notifyDataSetChanged();
			efir_text_reload();
        } catch (Exception e) {
        }
    }
}
