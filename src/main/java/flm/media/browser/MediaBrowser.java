package flm.media.browser;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;

@BA.Author("Example Developers")
@BA.ShortName("MediaBrowser")
@BA.Version(1.31f)
public class MediaBrowser {
	public Object Tag; //public variable to store some app-specific meta-data
	private MediaPlayer mMediaPlayer; //private variable to store MediaPlayer object
	private BA mb_ba;
	private String eventName;
         
	//Stores the BA and the lower-cased event name prefix.
	public void Initialize(final BA ba, String EventName) {
		mb_ba = ba;
		// Event subs are looked up by lower-case name, so the prefix is lower-cased once here. For
		// example, "Player" raises "player_seekcompleted".
		eventName = EventName.toLowerCase(BA.cul);
    }
	
	//--------------------------------------------------------------------------------------
	
	private static Map CommonAudioSub(Cursor c) {
		// All rows go into one flat map with the row index appended to each key. For example, the
		// second row gives "Title1" and "Artist1". Callers find the row count by probing keys. A
		// null cursor and an empty result both give an empty map, and only the log tells them
		// apart.
		int index = 0;
		int ID_Col,Title_Col,Album_Col,Artist_Col,Track_Col,Year_Col,Location_Col,DisplayName_Col,Duration_Col;
		Map retmap = new Map();
        retmap.Initialize();
  		if (c == null) {
            // query failed, handle error.
            BA.Log("MediaBrowser: query failed!");
            } 
        else if (!c.moveToFirst()) {
            // no media on the device
            BA.Log("MediaBrowser: no media on the device!");
	    } else {
	         ID_Col = c.getColumnIndex(MediaStore.Audio.Media._ID); //get id of column identified by constantID
	        Title_Col = c.getColumnIndex(MediaStore.Audio.Media.TITLE); //get id of column identified by constantTitle
	        Album_Col = c.getColumnIndex(MediaStore.Audio.Media.ALBUM);//get id of column identified by constantAlbum
	       Artist_Col = c.getColumnIndex(MediaStore.Audio.Media.ARTIST);//get id of column identified by constantArtist
	        Track_Col = c.getColumnIndex(MediaStore.Audio.Media.TRACK);//get id of column identified by constantTrack
	         Year_Col = c.getColumnIndex(MediaStore.Audio.Media.YEAR);//get id of column identified by constantYear
	     Location_Col = c.getColumnIndex(MediaStore.Audio.Media.DATA);
 DisplayName_Col = c.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
 	  Duration_Col = c.getColumnIndex(MediaStore.Audio.Media.DURATION);
	        // moveToFirst already placed the cursor on row 0, so the do-while reads that row
	        // before advancing.
	        do {
        		long ID = c.getLong(ID_Col);
              String Title = c.getString(Title_Col);//get audio file title
              String Album = c.getString(Album_Col);//get audio file Album
             String Artist = c.getString(Artist_Col);//get audio file Artist
              String Track = c.getString(Track_Col);//get audio file Track
               String Year = c.getString(Year_Col);//get audio file Year
           String Location = c.getString(Location_Col);//get audio file Location
        String DisplayName = c.getString(DisplayName_Col);//get audio file Display name
           String Duration = c.getString(Duration_Col);//get audio file Duration
            retmap.Put("ID"+index, ID);
            retmap.Put("Title"+index, Title);
            retmap.Put("Album"+index, Album);
            retmap.Put("Artist"+index, Artist);
            retmap.Put("Track"+index, Track);
            retmap.Put("Year"+index, Year);
            retmap.Put("Location"+index, Location);
            retmap.Put("DisplayName"+index, DisplayName);
            retmap.Put("Duration"+index, Duration);
                index++;
        	} while (c.moveToNext());   
	    }
	    // The cursor is closed here, so callers must not use it after passing it in.
	    if (c != null) c.close(); 
	    return retmap;
	}
	
	/**
	 * Order is passed on as the sort clause. Null gives the provider's default order.
	 */
	public Map GetMediaAudioList(boolean isExternal, String Order) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
        final Cursor c = resolver.query(
            isExternal? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.INTERNAL_CONTENT_URI, 
            null,
            null, 
            null, 
            Order);
		return CommonAudioSub(c);
		}
	
	public Map GetAudioFileInfo(String Location, String FileName) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
		// The content URI is picked from the path, so internal and external locations query
		// different volumes.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(Location);
		// The file name is bound as an argument and matched exactly. Several files with that name
		// give several indexed entries.
		final Cursor c = resolver.query(uri, null, MediaStore.Audio.Media.DISPLAY_NAME + "=?", new String[] {FileName}, null);
		return CommonAudioSub(c);
	}
	
	public Map GetAudioFileInfoByID(boolean isExternal ,long ID) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
		Uri uri = isExternal? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
		// The ID is compared as a quoted literal. A match gives a single row, stored under index
		// 0, such as "ID0".
		final Cursor c = resolver.query(uri, null, MediaStore.Audio.Media._ID + "=\"" + ID + "\"", null, null);
		return CommonAudioSub(c);
	}
	
	/**
	 * MICRO_KIND is the smaller of the two thumbnail kinds.
	 */
	public Bitmap GetImgThumbnailByID(long ID, boolean Mini) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
        if (Mini)
    		return MediaStore.Images.Thumbnails.getThumbnail(resolver,
    				ID, MediaStore.Images.Thumbnails.MINI_KIND, null);
        	else
        		return MediaStore.Images.Thumbnails.getThumbnail(resolver,
        				ID, MediaStore.Images.Thumbnails.MICRO_KIND, null);
	}
	
	public Bitmap GetVideoThumbnailByID(long ID, boolean Mini) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
        if (Mini)
    		return MediaStore.Video.Thumbnails.getThumbnail(resolver,
    				ID, MediaStore.Video.Thumbnails.MINI_KIND, null);
        	else
        		return MediaStore.Video.Thumbnails.getThumbnail(resolver,
        				ID, MediaStore.Video.Thumbnails.MICRO_KIND, null);
	}

	public Map GetImageDimensions(String path)
	{
	  Map retmap = new Map();
      retmap.Initialize();

	  BitmapFactory.Options options = new BitmapFactory.Options();
	  // Only outWidth and outHeight are filled. An undecodable file leaves them non-positive, so
	  // the map comes back empty.
	  options.inJustDecodeBounds = true; // Don't decode the bitmap data, just get bounds
	  BitmapFactory.decodeFile(path, options); // Returns null since only bounds
	  // The map is empty when the file can't be read as an image.
	  if (options.outHeight > 0 || options.outWidth > 0) { // If data returned
		retmap.Put("Height", options.outHeight);
	    retmap.Put("Width", options.outWidth);
	    return retmap;
	  } else
	    return retmap;
	}

	//--------------------------------------------------------------------------------------
	
	private static Map CommonImageSub(Cursor c) {
		// This uses the same flat index-suffixed layout as the audio map, with keys ID, Location,
		// DisplayName, DateTaken, Height, Width and Size per row.
		int index = 0;
		int ID_Col,Location_Col,DisplayName_Col,DateTaken_Col,Height_Col,Width_Col,Size_Col;
		Map retmap = new Map();
        retmap.Initialize();
		if (c == null) {
            // query failed, handle error.
            BA.Log("MediaBrowser: query failed!");
            } 
        else if (!c.moveToFirst()) {
            // no media on the device
            BA.Log("MediaBrowser: no media on the device!");
        } else {
	         ID_Col = c.getColumnIndex(MediaStore.Images.Media._ID); //get id of column identified by constantID
	    Location_Col = c.getColumnIndex(MediaStore.Images.Media.DATA);//get id of column identified by constantLocation
	DisplayName_Col = c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);//get id of column identified by constantDisplayName
 	DateTaken_Col = c.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
 	Height_Col = c.getColumnIndex(MediaStore.Images.Media.HEIGHT);
 	Width_Col = c.getColumnIndex(MediaStore.Images.Media.WIDTH);
 	Size_Col = c.getColumnIndex(MediaStore.Images.Media.SIZE);
	        do {
        		long ID = c.getLong(ID_Col);
              String Location = c.getString(Location_Col);//get image file Location
        String DisplayName = c.getString(DisplayName_Col);//get image file Display name
  	      String DateTaken = c.getString(DateTaken_Col);
	           // When a column is absent, getColumnIndex gives -1. An empty string is stored
	           // instead of reading column -1.
	           String Height = Height_Col==-1? "" : c.getString(Height_Col);
	            String Width = Width_Col==-1? "" : c.getString(Width_Col);
	           long Size = c.getLong(Size_Col);
	        retmap.Put("ID"+index, ID);
	        retmap.Put("Location"+index, Location);
	        retmap.Put("DisplayName"+index, DisplayName);
	        retmap.Put("DateTaken"+index, DateTaken);
	        retmap.Put("Height"+index, Height);
	        retmap.Put("Width"+index, Width);
	        retmap.Put("Size"+index, Size);
  	            index++;
        	} while (c.moveToNext());   
	    }
	    if (c != null) c.close(); 
	    return retmap;
	}

	/**
	 * Order is passed on as the sort clause, and null uses the provider default.
	 */
	public Map GetMediaImageList(boolean isExternal, String Order) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
        final Cursor c = resolver.query(
            isExternal? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI, 
                    null, null, null, Order);
		return CommonImageSub(c);
	}
	
	public Map GetExtImageFileInfo(String Location) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
		// Only the external volume is searched, and the full path stored in DATA must match
		// exactly.
		final Cursor c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media.DATA + "=?", new String[] {Location}, null);
		return CommonImageSub(c);
	}
	
	public Map GetImageFileInfoByID(boolean isExternal ,long ID) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
		Uri uri = isExternal? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
		final Cursor c = resolver.query(uri, null, MediaStore.Images.Media._ID + "=\"" + ID + "\"", null, null);
		return CommonImageSub(c);
	}

	//--------------------------------------------------------------------------------------

	private static Map CommonVideoSub(Cursor c) {
		// This uses the same flat layout, with keys ID, Location, DisplayName, DateTaken,
		// Resolution and Size per row. For example, the first video gives "Resolution0".
		int index = 0;
		int ID_Col,Location_Col,DisplayName_Col,DateTaken_Col,Resolution_Col,Size_Col;
		Map retmap = new Map();
        retmap.Initialize();
  		if (c == null) {
            // query failed, handle error.
            BA.Log("MediaBrowser: query failed!");
            } 
        else if (!c.moveToFirst()) {
            // no media on the device
            BA.Log("MediaBrowser: no media on the device!");
	    } else {
	         ID_Col = c.getColumnIndex(MediaStore.Video.Media._ID); //get id of column identified by constantID
	    Location_Col = c.getColumnIndex(MediaStore.Video.Media.DATA);//get id of column identified by constantLocation
	DisplayName_Col = c.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);//get id of column identified by constantDisplayName
 	DateTaken_Col = c.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
 	Resolution_Col = c.getColumnIndex(MediaStore.Video.Media.RESOLUTION);
 	Size_Col = c.getColumnIndex(MediaStore.Video.Media.SIZE);
	        do {
        		long ID = c.getLong(ID_Col);
              String Location = c.getString(Location_Col);//get video file Location
        String DisplayName = c.getString(DisplayName_Col);//get video file Display name
  	      String DateTaken = c.getString(DateTaken_Col);
        String Resolution = c.getString(Resolution_Col);
	           long Size = c.getLong(Size_Col);
            retmap.Put("ID"+index, ID);
            retmap.Put("Location"+index, Location);
            retmap.Put("DisplayName"+index, DisplayName);
            retmap.Put("DateTaken"+index, DateTaken);
            retmap.Put("Resolution"+index, Resolution);
            retmap.Put("Size"+index, Size);
	            index++;
        	} while (c.moveToNext());   
	    }
	    if (c != null) c.close(); 
	    return retmap;
	}

	public Map GetMediaVideoList(boolean isExternal, String Order) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
        final Cursor c = resolver.query(
            isExternal? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI, 
            null,
            null, 
            null, 
            Order);
		return CommonVideoSub(c);
		}
	
	public Map GetExtVideoFileInfo(String Location) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
		final Cursor c = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media.DATA + "=?", new String[] {Location}, null);
		return CommonVideoSub(c);
	}
	
	public Map GetVideoFileInfoByID(boolean isExternal ,long ID) {
        final ContentResolver resolver = mb_ba.context.getContentResolver();
		Uri uri = isExternal? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;
		final Cursor c = resolver.query(uri, null, MediaStore.Video.Media._ID + "=\"" + ID + "\"", null, null);
		return CommonVideoSub(c);
	}


	//--------------------------------------------------------------------------------------
	
	public void MediaStop() {
		//Stops playback.
		mMediaPlayer.stop();
		//Resets the MediaPlayer to its uninitialized state. After calling this method, you will have to initialize
		//it again by setting the data source and calling prepare().
		mMediaPlayer.reset();
		//Releases resources associated with this MediaPlayer object.
		mMediaPlayer.release();
		//A null audio player is what we expect
		mMediaPlayer = null;
	}
	
	/**
	 * The duration is in milliseconds.
	 */
	public int MediaLength() {
		return mMediaPlayer.getDuration();
	}
	
	/**
	 * The position is in milliseconds from the start.
	 */
	public int MediaPosition() {
		//Gets the current playback position.
		return mMediaPlayer.getCurrentPosition();
	}
	
	/**
	 * This is the only accessor that tolerates no player, and it returns false after MediaStop.
	 */
	public boolean MediaIsPlaying() {
		if (mMediaPlayer == null) return false;
		//Checks whether the MediaPlayer is playing.
		return mMediaPlayer.isPlaying();
	}
	
	public boolean MediaIsLooping() {
		return mMediaPlayer.isLooping();
	}
	
	//Sets the player to be looping or non-looping.
	public void MediaSetLooping(boolean b) {
		mMediaPlayer.setLooping(b);
	}
	
	//Pauses playback. Call start() to resume.
	public void MediaPause() {
		mMediaPlayer.pause();
	}
	
	//Starts or resumes playback. If playback had previously been paused, playback will continue from where it was paused.
	//If playback had been stopped, or never started before, playback will start at the beginning.
	public void MediaResume() {
		mMediaPlayer.start();
	}
	
	//Sets the volume on this player. 0 is mute, 1 is maximum volume.
	public void MediaSetVolume(float volLeft, float volRight) {
		mMediaPlayer.setVolume(volLeft, volRight);
	}
	
	public void MediaSeek(int msec) {
		// Each call replaces the previous seek listener. The event fires after the seek finishes,
		// not when seekTo returns.
		final MediaBrowser browser = this; //needed for inner classes
		//Register a callback to be invoked when a seek operation has been completed.
		mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            public void onSeekComplete(MediaPlayer arg0) {
                mb_ba.raiseEvent(null,browser.eventName + "_seekcompleted");
            }
        });
		// msec is measured from the start of the media.
		mMediaPlayer.seekTo(msec);
	}

	/**
	 * BrowserID is the "ID" value taken from the audio list maps. It selects the row on the chosen
	 * volume.
	 */
	public void MediaAudioPlay(boolean isExternal, int BrowserID) throws 
				IllegalArgumentException, SecurityException, IllegalStateException, IOException
	{
		//Create a Uri for a specific record
		Uri musicUri = isExternal? 
				ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, BrowserID) :
				ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, BrowserID);
		// The player holds the application context rather than the activity's.
		Context context = mb_ba.context.getApplicationContext();

		//Releases the previous player, also one whose prepare failed, so it neither keeps playing nor holds its resources.
		if (mMediaPlayer != null) mMediaPlayer.release();
		//Initialize a new instance of android.media.MediaPlayer.
		mMediaPlayer = new MediaPlayer();
		// The stream type must be set before prepare() for it to apply.
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setDataSource(context, musicUri);

		final MediaBrowser browser = this; //needed for inner classes
		//Register a callback to be invoked when the end of a media source has been reached during playback.
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // This raises eventName + "_mediacompleted" when playback reaches the end, which
            // doesn't happen while looping.
            public void onCompletion(MediaPlayer arg0) {
                mb_ba.raiseEvent(null,browser.eventName + "_mediacompleted");
            }
        });
		// prepare() blocks until the source is ready. Its exceptions reach the caller, and
		// playback does not start.
		mMediaPlayer.prepare();
		mMediaPlayer.start();
	}

	//Asks the media scanner to scan the given files and raises _scancompleted for each scanned path.
	public void ScanNewMedia(final BA ba, String[] paths) {
		final MediaBrowser browser = this; 
		// Null MIME types let the scanner infer the type from each file's extension.
		MediaScannerConnection.scanFile(ba.context, paths, null,
				new MediaScannerConnection.OnScanCompletedListener() {
		                 public void onScanCompleted(String path, Uri uri) {
		                         // This is raised once per scanned path, with the path as its only
		                         // parameter, on the main thread (the scanner calls back on a binder thread).
		                         ba.raiseEventFromDifferentThread(this, null, 0, browser.eventName + "_scancompleted", false, new Object[] {path});
		                 }
		    });
	}
	
}
