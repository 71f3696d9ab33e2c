package sss.taxi.myapplication;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

public class Main extends FragmentActivity implements OnMapReadyCallback {

	public static int my_pred_sound = 0;
	public static Uri pred_sound_path;

	public static float	media_volume_level;

	public static int my_autorun_sound;
	public static int my_free_sound;
	public static int my_lock_sound;

	public static Uri autorun_sound_path;
	public static Uri free_sound_path;
	public static Uri lock_sound_path;

	/**
	 * The single static player shared by every play and stop call; null means nothing is held.
	 */
	public static MediaPlayer main_player = null;
	public static MediaPlayer player = null;





	//################################################################################
	public void play_start(int number, int inst)
	//################################################################################
	{
		try {

			// Stop and release the previous player before creating a new one, so only one sound
			// plays and its native resources are freed; nulling it keeps later calls from touching
			// a released player.
			if (main_player != null)
			{
				main_player.stop();
				main_player.release();
				main_player = null;
			}

			// inst 1 and 3 share the new_zakaz sounds, and inst 2 and 4 share the free_zakaz
			// sounds; number picks the file 1-20.
			if( inst==1 || inst==3 )
			{
				if(number==1 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz1); }
				if(number==2 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz2); }
				if(number==3 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz3); }
				if(number==4 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz4); }
				if(number==5 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz5); }
				if(number==6 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz6); }
				if(number==7 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz7); }
				if(number==8 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz8); }
				if(number==9 ) { main_player = MediaPlayer.create(this, R.raw.new_zakaz9); }
				if(number==10) { main_player = MediaPlayer.create(this, R.raw.new_zakaz10); }

				if(number==11) { main_player = MediaPlayer.create(this, R.raw.new_zakaz11); }
				if(number==12) { main_player = MediaPlayer.create(this, R.raw.new_zakaz12); }
				if(number==13) { main_player = MediaPlayer.create(this, R.raw.new_zakaz13); }
				if(number==14) { main_player = MediaPlayer.create(this, R.raw.new_zakaz14); }
				if(number==15) { main_player = MediaPlayer.create(this, R.raw.new_zakaz15); }
				if(number==16) { main_player = MediaPlayer.create(this, R.raw.new_zakaz16); }
				if(number==17) { main_player = MediaPlayer.create(this, R.raw.new_zakaz17); }
				if(number==18) { main_player = MediaPlayer.create(this, R.raw.new_zakaz18); }
				if(number==19) { main_player = MediaPlayer.create(this, R.raw.new_zakaz19); }
				if(number==20) { main_player = MediaPlayer.create(this, R.raw.new_zakaz20); }
			}

			if( inst==2 || inst==4 )
			{
				if(number==1 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz1); }
				if(number==2 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz2); }
				if(number==3 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz3); }
				if(number==4 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz4); }
				if(number==5 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz5); }
				if(number==6 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz6); }
				if(number==7 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz7); }
				if(number==8 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz8); }
				if(number==9 ) { main_player = MediaPlayer.create(this, R.raw.free_zakaz9); }
				if(number==10) { main_player = MediaPlayer.create(this, R.raw.free_zakaz10); }

				if(number==11) { main_player = MediaPlayer.create(this, R.raw.free_zakaz11); }
				if(number==12) { main_player = MediaPlayer.create(this, R.raw.free_zakaz12); }
				if(number==13) { main_player = MediaPlayer.create(this, R.raw.free_zakaz13); }
				if(number==14) { main_player = MediaPlayer.create(this, R.raw.free_zakaz14); }
				if(number==15) { main_player = MediaPlayer.create(this, R.raw.free_zakaz15); }
				if(number==16) { main_player = MediaPlayer.create(this, R.raw.free_zakaz16); }
				if(number==17) { main_player = MediaPlayer.create(this, R.raw.free_zakaz17); }
				if(number==18) { main_player = MediaPlayer.create(this, R.raw.free_zakaz18); }
				if(number==19) { main_player = MediaPlayer.create(this, R.raw.free_zakaz19); }
				if(number==20) { main_player = MediaPlayer.create(this, R.raw.free_zakaz20); }

				// The bonus sound exists only for inst 2 and 4.
				if(number==99) { main_player = MediaPlayer.create(this, R.raw.free_zakaz_bonus); }
			}

			//####################


			boolean if_vibrate_only=false;

			//#################################################################################################
			if( number==21  ) // user-selected sound; vibrate only when none is enabled
			{
				if(inst==1) {  // autorun
					if(Main.my_autorun_sound==1) {
						main_player = MediaPlayer.create(this, autorun_sound_path);
					}
					else { if_vibrate_only=true; }
				}
				if(inst==2) {  //free
					if(Main.my_free_sound==1) {
						main_player = MediaPlayer.create(this, free_sound_path);
					}
					else { if_vibrate_only=true; }
				}
				if(inst==3) {  // lock
					if(Main.my_lock_sound==1) {
						main_player = MediaPlayer.create(this, lock_sound_path);
					}
					else { if_vibrate_only=true; }
				}

				if(inst==4) {  // pred
					if(Main.my_pred_sound==1) {
						main_player = MediaPlayer.create(this, pred_sound_path);
					}
					else { if_vibrate_only=true; }
				}
			}
			//#################################################################################################


			if( if_vibrate_only==false ) {

				// If no branch matched (number outside 1-20, 99 with inst 1 or 3, or 21 with inst
				// outside 1-4), main_player is still null here; the exception is caught below and
				// nothing plays.
				main_player.setVolume(media_volume_level,media_volume_level);

				main_player.start();

			}
			else
			{

				play_vibrate_now();

			}


		} catch (Exception e) {

		}
	}






	//################################################################################
	public void play_start_id(int id)
	//################################################################################
	{

		try {

			if (main_player != null)
			{
				main_player.stop();
				main_player.release();
				main_player = null;
			}

			// id must be a raw resource id; an invalid id ends in the catch with nothing played.
			main_player = MediaPlayer.create(this, id);
			main_player.setVolume(media_volume_level,media_volume_level);
			main_player.start();
		} catch (Exception e) {

		}
	}


	//################################################################################
	public void play_stop()
	//################################################################################
	{
		try {
			// Does nothing when no player is held, so repeated calls are harmless.
			if (main_player != null)
			{
				main_player.stop();
				main_player.release();
				main_player = null;
			}
		} catch (Exception e) {

		}
	}







}
