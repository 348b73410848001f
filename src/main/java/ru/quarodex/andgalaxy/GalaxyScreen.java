/*
 * Hosts the game: creates the GL view and its renderer, starts GameCore, binds the SvCListen
 * service, and forwards keys, touches and trackball moves to GameCore.engine. Setters that may be
 * called from other threads store a value in a field and post a Runnable to uiHandler, so dialog,
 * text, file and config changes are applied later on the UI thread; each setter's Runnable is
 * fixed where its field is declared. Picked files and contacts come back through onActivityResult:
 * file bytes go to the registered FileCallback, and a contact's phone number goes to the engine.
 * Text input runs through dialog 0, which onPrepareDialog fills from inputState.
 */
package ru.quarodex.andgalaxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import ru.quarodex.andgalaxy.resources.SmileSet;
import ru.quarodex.andgalaxy.input.InputState;

public class GalaxyScreen extends Activity implements View.OnTouchListener
{
	/**
	 * Set in onCreate and shared statically, so other classes reach the renderer, activity and
	 * application context without a reference; they hold the values of the most recently created
	 * activity.
	 */
	public static GalaxyRenderer renderer;
	public static GalaxyScreen instance;
	public static Context appContext;

    /**
     * Registered in onResume and unregistered in onPause for the broadcast action named there.
     */
    private BroadcastReceiver smsReceiver = new SmsSentReceiver(this);

    public static int screenWidth, screenHeight;
	
	private Handler uiHandler;
    private Handler moveHandler;
	
	public boolean bound;
	private GLSurfaceView glView;
	private static GameCore game;
	Dialog inputDialog;
	public SvCListen listener;
	
	private static int limit = 100;
	
	private Runnable refreshRunnable = new RefreshRunnable(this);
	
	/**
	 * Only posts to uiHandler, which is created in onCreate, so a call before onCreate fails on a
	 * null handler.
	 */
	public final void refresh()
	{
		uiHandler.post(refreshViewRunnable);
	}
	
	InputState inputState;
	private InputState pendingInputState;
	private Runnable showDialogRunnable = new MoveRepeatRunnable(this);
	private Runnable refreshViewRunnable = new ShowDialogRunnable(this);
	String pendingText;
	PendingObject pendingObject;
	private Runnable setTextRunnable = new ClearTextRunnable(this);
	private Runnable setObjectRunnable =  new SetTextRunnable(this);
	private Runnable setFileRunnable = new SetFileRunnable(this);
	private Runnable moveRepeatRunnable = new SetConfigRunnable(this);
	/**
	 * Acts only while moving is true, which a trackball move sets and stopMoving clears. When the
	 * direction changes, the engine first gets a key-up for the old direction; the new direction
	 * is then stored and moveRepeatRunnable is scheduled 500 ms later on moveHandler.
	 */
	private void moveInDirection(int direction){
		if (moving){
			if (moveDirection != direction)
				GameCore.engine.keyUp(moveDirection);
				moveDirection = direction;
			moveHandler.postDelayed(moveRepeatRunnable, 500);
		}
	}

	/**
	 * These static helpers let the separate Runnable and listener classes clear package fields on
	 * a given screen.
	 */
	static void clearPendingObject(GalaxyScreen screen)
	{
		screen.pendingObject = null;
	}

	/**
	 * Called on each d-pad release; it cancels any pending repeat so no move fires after the key
	 * is up, and resets the direction to -1, the value onCreate also uses for none.
	 */
	private void stopMoving(){
		if (moving){
			moveDirection = -1;
			moveHandler.removeCallbacks(moveRepeatRunnable);
			moving = false;
		}
	}

	static void clearPendingText(GalaxyScreen screen)
	{
		screen.pendingText = null;
	}

	static void clearMoving(GalaxyScreen screen)
	{
		screen.moving = false;
	}

	static void resetMoveDirection(GalaxyScreen screen)
	{
		screen.moveDirection = -1;
	}

	static void clearInputState(GalaxyScreen screen)
	{
		screen.inputState = null;
	}
	
	/**
	 * A second call before setTextRunnable runs replaces the first text, so only the latest one is
	 * applied.
	 */
	public final void setText2(String text)
	{
		pendingText = text;
		uiHandler.post(setTextRunnable);
	}
	
	private FileCallback fileCallback;
	/**
	 * The callback is kept until a result with request code 666 delivers the file bytes.
	 */
	public final void setFileCallback(FileCallback callback)
	{
		fileCallback = callback;
		uiHandler.post(setFileRunnable);
	}
	
	
	ServerConfig pendingConfig;
	private Runnable setConfigRunnable = new SetStateRunnable(this);
	
	public final void setConfig(ServerConfig config)
	{
		pendingConfig = config;
		uiHandler.post(setConfigRunnable);
	}
	private Runnable showInputRunnable = new ShowInputRunnable(this);
	
	/**
	 * Holds at most two states: the first becomes current, and a later one waits in
	 * pendingInputState, replacing any earlier waiting one, until onPrepareDialog finds no current
	 * state and promotes it.
	 */
	public final void setInputState(InputState state)
	{
		if (inputState == null)
			inputState = state;
		else
			pendingInputState = state;
		uiHandler.post(refreshRunnable);
	}
	

	public final void setPendingObject(PendingObject object)
	{
		pendingObject = object;
		uiHandler.post(setObjectRunnable);
	}
	
	public final void refreshView()
	{
		uiHandler.post(showInputRunnable);
	}
	
	/**
	 * Uses the older android.text.ClipboardManager, whose setText replaces the clipboard content
	 * with plain text.
	 */
	public final void copyToClipboard(String text)
	{
        ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        cm.setText(text);
	}
	
	public final void clearClipboard()
	{
        ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        cm.setText("");
	}
	
	Uri fileUri;
	private ServiceConnection serviceConnection = new ServiceConnectionListener(this);
	/**
	 * moving is set by trackball movement and cleared by stopMoving; moveDirection holds the
	 * engine key code of the current direction, or -1 for none.
	 */
	boolean moving;
	int moveDirection;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
			switch (requestCode)
		{
			case 666:
			{
				// Nothing is read without a pending callback, or when the picker returned no
				// result.
				if ((fileCallback != null) && (resultCode == RESULT_OK))
				{
					this.fileUri = data.getData();
					final Uri fileUri = this.fileUri;
					InputStream in;
					try
					{
						in = getContentResolver().openInputStream(fileUri);
						// The stream is read in chunks until its end, so the callback gets the
						// whole content.
						final ByteArrayOutputStream out = new ByteArrayOutputStream();
						final byte[] chunk = new byte[8192];
						int count;
						while ((count = in.read(chunk)) != -1)
							out.write(chunk, 0, count);
						final byte[] buffer = out.toByteArray();
						fileCallback.onFileRead(buffer);
						// Cleared only after a successful read; after FileNotFoundException or
						// IOException the callback stays registered for a later pick.
						fileCallback = null;
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				break;
			}
			case 777:
			{
				if (resultCode == RESULT_OK)
				{
						ContentResolver cr = getContentResolver();
						// Reads the picked contact row for its _ID and its HAS_PHONE_NUMBER flag.
						Cursor cursor = cr.query(data.getData(),
								null, null, null, null);
						String id = null;
						String phone = "";
						if (cursor.moveToFirst()) {
						 id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
						 if (Integer.parseInt(cursor.getString(cursor.getColumnIndex( 
						        ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
						 // Takes the first non-null number among the contact's phone rows; if
						 // every row is null, phone ends null, and with no rows it stays the empty
						 // string.
						 Cursor cur1 = cr.query( 
						                  ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, 
						                  ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", 
						                 new String[]{ id }, null);
						  while (cur1.moveToNext()) {
						        phone = cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
						        if (phone != null) break; 
						  }
						 cur1.close();
						 // Reached only when the contact has a phone number; otherwise nothing
						 // goes to the engine.
						 GameCore.engine.insertText(phone);
						 break;
						 }
						}
						
				}
				break;
			}
		}
	}



	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Keeps the country and network codes current when the configuration reports new values.
		mobileCountryCode = newConfig.mcc;
		mobileNetworkCode = newConfig.mnc;
	}

	/**
	 * Cell and network identifiers filled in onCreate; a CDMA location leaves cellId and
	 * locationAreaCode at 0.
	 */
	public int cellId;
	public int  locationAreaCode;
	public int  mobileCountryCode;
	public int  mobileNetworkCode;
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// Keeps the display on while this activity's window is shown.
		super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		instance = this;
		appContext = getApplicationContext();
		
		setContentView(R.layout.main);
		DisplayMetrics m = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(m);
		screenWidth = m.widthPixels;
		screenHeight = m.heightPixels;
		TelephonyManager tel = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (tel != null){
			CellLocation loc = tel.getCellLocation();
			if (loc!=null){
				if (loc instanceof GsmCellLocation  ){
			    cellId = ((GsmCellLocation)loc).getCid();
			    locationAreaCode = ((GsmCellLocation)loc).getLac();
				} else if (loc instanceof CdmaCellLocation)
				{
					cellId = 0;
					locationAreaCode = 0;
				}


				if (tel != null)	{
					// The operator string begins with the three-digit country code and the rest is
					// the network code, so 310260 gives 310 and 260; an empty string leaves both
					// fields unchanged.
					if (tel.getNetworkOperator()!=null && tel.getNetworkOperator().length()>0){
					mobileCountryCode = Integer.parseInt(tel.getNetworkOperator().substring(0, 3));
					mobileNetworkCode = Integer.parseInt(tel.getNetworkOperator().substring(3));
					}
				}
			
		    }
		}
		// Dialog 0 reuses this single instance, whose OK, cancel and focus listeners all get the
		// activity.
		inputDialog  = new InputDialog(this, this);
		inputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	inputDialog.setContentView(R.layout.dia_inputdialog);
    	inputDialog.setCancelable(true);
    	EditText inputField = (EditText)inputDialog.findViewById(R.id.input_dialog);
    	inputField.setOnFocusChangeListener(new FocusListener(this));
		inputField.setFocusable(true);
		inputField.requestFocus();
		
		Button btn = (Button)inputDialog.findViewById(R.id.button_ok);
		btn.setOnClickListener(new OkClickListener(this));
		
		btn = (Button)inputDialog.findViewById(R.id.button_cancel);
		btn.setOnClickListener(new CancelClickListener(this));
		
		renderer = new GalaxyRenderer(this);

		Runtime.getRuntime().gc();
		glView = (GLSurfaceView) findViewById(R.id.glsurface);
		glView.setRenderer(renderer);
		glView.setOnTouchListener(this);
		
		// game is static, so this new GameCore replaces any left by an earlier instance.
		game = new GameCore();
		game.resume();
		
		uiHandler = new UiHandler(this);
		moveHandler = new Handler();
		moving = false;
		moveDirection = -1;
		// Bound with auto-create; onDestroy unbinds only while bound is true.
		bindService(new Intent(this, SvCListen.class), serviceConnection, Context.BIND_AUTO_CREATE);
		super.onCreate(savedInstanceState);
	}

	
	/**
	 * Android builds a dialog once per id and reuses it. Only id 0 is built here, and only while
	 * an input state exists; otherwise, or after any exception, null is returned. Each smile
	 * bitmap gets its own ImageView whose click listener carries that smile's code.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		try
		{
			switch (id)
			{
			case 0:
			{
				if (inputState != null)
				{
					final LinearLayout panel = (LinearLayout) inputDialog.findViewById(R.id.smiles_panel);
					final SmileSet smileSet = SmileSet.instance;
					final Map<String, Bitmap> smiles = smileSet.getSmiles();
					int maxHeight = 0;
					for (final String code : smiles.keySet())
					{
						ImageView image = new ImageView(this);
						Bitmap bitmap = smiles.get(code);
						// Density 120 makes the bitmap scale as if it were drawn for low-density
						// screens.
						bitmap.setDensity(120);
						if (maxHeight < bitmap.getHeight()) maxHeight = bitmap.getHeight();
						image.setImageBitmap(bitmap);
						image.setOnClickListener(new SmileClickListener(this, code));
						image.setClickable(true);
						image.setPadding(2, 5, 2, 5);
						panel.addView(image);
					}
					dialog = inputDialog;
				}
				break;
			}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return dialog;
	}

	@Override
	public void onDestroy()
	{
		game = null;
		// Releasing the wake lock and unbinding happen only while bound, because listener is used
		// here.
		if (bound)
		{
			listener.releaseWakeLock();
			unbindService(serviceConnection);
			bound = false;
		}
		super.onDestroy();
	}

	/**
	 * Back is consumed by returning true, so the system does not finish the activity. Each
	 * direction key first goes through moveInDirection, then the engine gets a key-down with the
	 * same code, and the event still reaches super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			GameCore.engine.keyDown(22);
			return true;
		case KeyEvent.KEYCODE_DPAD_UP:
			moveInDirection(2);
			GameCore.engine.keyDown(2);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			moveInDirection(8);
			GameCore.engine.keyDown(8);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			moveInDirection(4);
			GameCore.engine.keyDown(4);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			moveInDirection(6);
			GameCore.engine.keyDown(6);
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			GameCore.engine.keyDown(5);
			break;
		}
		return super.onKeyDown(keyCode, event); 
	}

	/**
	 * Menu acts only on release, and each d-pad release stops any repeat before the key-up is
	 * sent.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			GameCore.engine.keyUp(22);
			return true;
		case KeyEvent.KEYCODE_MENU:
			GameCore.engine.menu();
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			stopMoving();
			GameCore.engine.keyUp(2);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			stopMoving();
			GameCore.engine.keyUp(8);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			stopMoving();
			GameCore.engine.keyUp(4);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			stopMoving();
			GameCore.engine.keyUp(6);
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			GameCore.engine.keyUp(5);
			break;

		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		glView.onPause();
		GameCore.pause();
		// Must pair with registerReceiver in onResume; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		this.unregisterReceiver(smsReceiver);
	}

	@Override
	protected void onPrepareDialog (int id, Dialog dialog)
	{
		// Runs each time dialog 0 is shown. If there is no current state, the waiting one is
		// promoted; inputState is then dereferenced, so one of the two must be set by now.
		if(id == 0)
		{
			if (inputState == null) 
			{
				inputState = pendingInputState;
				pendingInputState = null;
			}
	    	EditText inputField = (EditText)dialog.findViewById(R.id.input_dialog);
		    // Limits input to the state's maxLength, loads its text and puts the cursor at the
		    // end.
		    inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputState.maxLength) });
	    	inputField.setText(inputState.text);
	    	inputField.setSelection(inputState.text.length());
			inputField.requestFocus();
	    	
	    	HorizontalScrollView scroll = (HorizontalScrollView)dialog.findViewById(R.id.scroll_smiles);
	    	// INVISIBLE keeps the smile strip's space in the layout, unlike GONE.
	    	if (inputState.smilesVisible)
	    		scroll.setVisibility(View.VISIBLE);
	    	else
	    		scroll.setVisibility(View.INVISIBLE);
	    	renderer.needsRedraw = true;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		game.resume();
		glView.onResume();
		registerReceiver(smsReceiver, new IntentFilter("android.com.galaxy.SMS_SENT"));
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		// Touches are ignored until both game and engine exist, and are always consumed.
		// Coordinates are nudged by 0.1 and then truncated, so 99.95 becomes 100 and 99.8 becomes
		// 99.
		if (game != null)
		{
			if (GameCore.engine != null)
			{
				final int actionType = event.getAction();
				final StringBuilder events = new StringBuilder();
				events.append("\nActrion type: ");
				switch (actionType)
				{
				case MotionEvent.ACTION_DOWN:
				{
					GameCore.engine.touchDown((int) (event.getX() + 0.1f), (int) (event.getY() + 0.1f));
					break;
				}
				case MotionEvent.ACTION_MOVE:
				{
					GameCore.engine.touchMove((int) (event.getX() + 0.1f), (int) (event.getY() + 0.1f));
					break;
				}
				case MotionEvent.ACTION_UP:
				{
					event.getX();
					event.getY();
					GameCore.engine.touchUp();
					break;
				}
				}
			}
		}
		return true;
	}
	

	
	/**
	 * Only movement matters: it sets moving, which lets later d-pad presses go through
	 * moveInDirection. Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		   switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
		        break;
		    case MotionEvent.ACTION_MOVE:
		    {
		    	moving = true;
	            break;
		    }
		    case MotionEvent.ACTION_UP:
		        break;
		    default:

		   }

		   return false;
		}
}
