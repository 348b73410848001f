/*
 * Start screen that lists stored persons in a pager, fills optional side and backing panels with
 * random background images, and opens AcGalaxyPlanet with a "recovery", "join" or "return" action.
 * onCreate counts persons to choose between two layouts, wires the registration, join and recovery
 * controls, and assigns enterPanel and enterButton last. onResume rebuilds the pager adapter, then
 * setupRecoveryPanel reloads persons from PersonDatabase, then it starts and binds SvGalaxy.
 * onServiceConnected reads one server response, which sets currentPersonId and hasPerson and picks
 * the enter button's label and listener. Intent extras with an "action" are held in pendingExtras
 * between onNewIntent and the next onResume.
 */
package ru.quarodex.andgalaxy.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.data.ServerResponse;
import ru.quarodex.andgalaxy.db.PersonDatabase;
import unnamed.MessageDialog;
import ru.quarodex.andgalaxy.dialogs.WaitingDialog;
import ru.quarodex.andgalaxy.http.HttpRequest;
import ru.quarodex.andgalaxy.interfaces.GalaxyControllerOwner;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import unnamed.LocalServiceBinder;
import unnamed.DeviceInfo;
import ru.quarodex.andgalaxy.utils.GalaxyController;
import ru.quarodex.andgalaxy.views.BackgroundImageView;

/**
 * The activity is its own ServiceConnection: onResume binds with this, and onServiceConnected
 * unbinds after reading a single response from the service.
 */
public class AcGalaxyMain extends FragmentActivity implements ServiceConnection, View.OnClickListener,
		GalaxyControllerOwner {
	/** Устройство, на котором запущен клиент */
	DeviceInfo deviceInfo;
	/** Контроллер клиента */
	private GalaxyController galaxyController;

	/** Параметры последнего полученного интента с действием */
	private Bundle pendingExtras;

	/**
	 * Copied from the current intent's "url" extra in onResume and forwarded as "url" by
	 * openRecoveryPlanet and joinPlanet; while it is null those intents carry no url extra.
	 */
	private String serverUrl;

	/** Обработчик */
	Handler handler;
	/** База данных со списком персонажей */
	private PersonDatabase personDb;
	/** Колличество персонажей в базе */
	private int personCount;
	/** Вставка зоны для выбора персонажа */
	ViewPager personsPager;
	/** Адаптер для списка персонажей */
	PersonsAdapter personsAdapter;
	/** Фрагмент регистрации персонажа */
	MessageDialog registerFragment;
	/** Панель со кнопкой для входа */
	LinearLayout enterPanel;
	/** Кнопка для входа/восстановления клиента */
	TextView enterButton;

	/**
	 * String form of the person id reported by the service as authorized or pending. It is
	 * compared with the id on the current pager page to choose between the two enter-button modes,
	 * and reset to empty when no person applies.
	 */
	String currentPersonId = "";

	/**
	 * The three planet fields are read only by joinPlanet here; planetNumber is parsed to an int
	 * there, and the other two are passed as they are.
	 */
	String planetNumber;
	String planetName;
	String planetCode;
	/**
	 * Indices into darkBackgrounds and lightBackgrounds already placed on screen in onCreate,
	 * shared by all panels, so an image repeats only after every index of its array has been used
	 * once.
	 */
	private Set usedDarkBackgrounds = new HashSet();
	private Set usedLightBackgrounds = new HashSet();


	/**
	 * Слушатель клавиш поля кода восстановления
	 */
	private final View.OnKeyListener recoveryKeyListener = new RecoveryKeyListener(this);

	/**
	 * Стандартный слушатель нажатий
	 */
	final View.OnClickListener defaultClickListener = new DefaultClickListener(this);

	/**
	 * Слушатель нажатия на кнопку ввода кода восстановления
	 */
	final View.OnClickListener recoveryEnterListener = new RecoveryEnterClickListener(this);

	/**
	 * Кнопка для входа
	 */
	final View.OnClickListener enterClickListener = new EnterClickListener(this);

	/**
	 * Set from isAuthorized() in onServiceConnected; showPersonsPanel uses it to decide whether
	 * the current page can get the recover action.
	 */
	private boolean hasPerson = false;

	/**
	 * Кнопка входа для текущего персонажа
	 */
	final View.OnClickListener recoverClickListener = new RecoverClickListener(this);

	/**
	 * Dark tile drawables; usedDarkBackgrounds stores positions in this array, not resource ids.
	 */
	private static final int[] darkBackgrounds = new int[] {
		R.drawable.start_bg_dark_1, R.drawable.start_bg_dark_2,
	};
	
	/**
	 * Light tile drawables; usedLightBackgrounds stores positions in this array.
	 */
	private static final int[] lightBackgrounds = new int[] {
		R.drawable.start_bg_light_1, R.drawable.start_bg_light_2,
	};


	/**
	 * Открывает планету с кодом восстановления
	 */
	final void openRecoveryPlanet(String recovery){
		Intent newChar = new Intent(AcGalaxyMain.this, AcGalaxyPlanet.class);
		newChar.putExtra("action", "recovery");
		newChar.putExtra("recovery", recovery);
		if (serverUrl != null){
			newChar.putExtra("url", serverUrl);
		}
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing AcGalaxyPlanet on the back stack to the top
		// and closes the activities above it, instead of stacking a second instance.
		newChar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(newChar);
	}
	
	/**
	 * Показать кастомный диалог
	 * 
	 * @param message
	 *            - Сообщение
	 */
	private void showMessageDialog(String message) {
		androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Создаем и показываем диалог с входвными параметрами
		MessageDialog newFragment = new MessageDialog();
		newFragment.setStyle(1, 0);
		newFragment.setTitle("");
		// Only the text is passed; no request object is attached to the message.
		newFragment.setMessage((HttpRequest) null, message);
		newFragment.setArguments(new Bundle());
		// Shown under the tag "dialogMessage"; onResume calls this for a "message" action with the
		// "full_text" extra.
		newFragment.show(ft, "dialogMessage");
	}

	final void joinPlanet(){
		// Stays -1 when planetNumber is null or not a number, because the NumberFormatException is
		// swallowed; for example "12" gives 12, while "abc" or null gives -1.
		int planet = -1;
		try{
			planet = Integer.parseInt(planetNumber);
		}
		catch (NumberFormatException e){
			
		}
		Intent newChar = new Intent(AcGalaxyMain.this,	AcGalaxyPlanet.class);
		newChar.putExtra("action", "join");
		if (serverUrl != null){
			newChar.putExtra("url", serverUrl);
		}
		newChar.putExtra("id", planet);
		newChar.putExtra("pwd", planetCode);
		newChar.putExtra("name", planetName);
		// The planet number goes as an int "id" and the code as "pwd", alongside the optional
		// "url".
		newChar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(newChar);
	}
	
	final void returnToPlanet(){
		// Unlike the other two launches, this one sends only the action: no url and no clear-top
		// flag.
		Intent newChar = new Intent(AcGalaxyMain.this,	AcGalaxyPlanet.class);
		newChar.putExtra("action", "return");
		startActivity(newChar);
	}
	
	/**
	 * Переворачивает иконку при переключении
	 */
	private float modeRotation = 0;

	final void rotateModeIcon() {
		ImageView modePic = (ImageView) findViewById(R.id.anim_change_mode);
		RotateAnimation rotate;
		// Rotates around the icon's centre from the current angle to the opposite one: 0 to 180,
		// then 180 to 0, because (180 + 180) % 360 is 0, so each call flips the icon back.
		rotate = new RotateAnimation(modeRotation, (modeRotation + 180) % 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		// Stored after the animation is built, so the next call starts from the angle this one
		// ends at.
		modeRotation = (modeRotation + 180) % 360;
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setDuration(400);
		rotate.setRepeatCount(0);
		rotate.setFillEnabled(true);
		// Fill-after keeps the icon at its end angle once the 400 ms animation finishes; without
		// it the icon would jump back to its unrotated drawing.
		rotate.setFillAfter(true);
		modePic.startAnimation(rotate);
	}

	public void showWaitingDialog(DialogInterface.OnDismissListener onDismissListener) {
		// Delegates to the two-argument form with no title, so the dialog gets an empty argument
		// bundle.
		showWaitingDialog(null, onDismissListener);
	}
	
	public void showWaitingDialog(String radioText,
			DialogInterface.OnDismissListener onDismissListener) {
				androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				// Создаем и показываем диалог с входвными параметрами
				WaitingDialog newFragment = new WaitingDialog();
				newFragment.setStyle(1, 0);
				// Not cancelable by the user, so it closes only when dismissWaitingDialog removes
				// it by its tag.
				newFragment.setCancelable(false);

				Bundle args = new Bundle();
				if (radioText != null){
					// The title is stored only when given, so the dialog's own default applies to
					// a null radioText.
					args.putString("title", radioText);
				}				
				newFragment.setArguments(args);
				
				if (onDismissListener != null){
					newFragment.setOnDismissListener(onDismissListener);
				}
				// The tag "dialogWaiting" is the key that dismissWaitingDialog looks up; the two
				// strings have to match.
				newFragment.show(ft, "dialogWaiting");
	}

	/**
	 * Writes the row on the calling thread with an empty fourth value, then rebuilds the person
	 * pager through runOnUiThread, so a caller on a background thread still has the view work done
	 * on the main thread.
	 */
	public void savePerson(String txt, String img0, String img1) {
		personDb.open();
		personDb.addPerson(txt, img0, img1, "");
		personDb.close();
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showPersonsPanel();
			}
		});
	}

	@Override
	public GalaxyController getGalaxyController() {
		return galaxyController;
	}

	public void dismissWaitingDialog() {
				// With no waiting dialog present, an empty transaction is committed and nothing
				// changes.
				androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				androidx.fragment.app.Fragment prev = getSupportFragmentManager().findFragmentByTag(
						"dialogWaiting");
				if (prev != null) {
					ft.remove(prev);
				}
				// commitAllowingStateLoss lets the removal run even after the activity state has
				// been saved, where commit would throw an IllegalStateException.
				ft.commitAllowingStateLoss();
	}

	/**
	 * Resets the register/join area: colours both buttons, sets ADJUST_PAN so the soft keyboard
	 * pans the window rather than resizing it, and shows child 0 of the main flipper with the
	 * loaded in and out animations.
	 */
	public void setupRegisterJoinButtons(){
		Button registerButton = (Button) findViewById(R.id.button_register);
		Button joinButton = (Button) findViewById(R.id.button_join);
		ViewFlipper main = (ViewFlipper) findViewById(R.id.main_panel);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		registerButton.setTextColor(getResources().getColor(R.color.font_create));  
		joinButton.setTextColor(getResources().getColor(R.color.font_enter));
		Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.go_next_in);
		Animation outAnimation = AnimationUtils.loadAnimation(this,	R.anim.immediatly_away);
		main.setInAnimation(inAnimation);
		main.setOutAnimation(outAnimation);		
		main.setDisplayedChild(0);		
	}

	/**
	 * Called from onResume after the adapter and pager exist and after onCreate has assigned
	 * enterPanel and enterButton, since the empty branch and showPersonsPanel both rely on them.
	 */
	public void setupRecoveryPanel() {
		ViewFlipper recoveryPanel = (ViewFlipper) findViewById(R.id.recovery_block);
		LinearLayout textOtherPers = (LinearLayout) findViewById(R.id.text_other_pers);
		textOtherPers.setOnClickListener(new OtherPersonsClickListener(this, recoveryPanel));

		// The six social-network icons each get their own listener that receives this activity.
		findViewById(R.id.sn_vk).setOnClickListener(new VkClickListener(this));
		findViewById(R.id.sn_fb).setOnClickListener(new FacebookClickListener(this));
		findViewById(R.id.sn_twitter).setOnClickListener(new TwitterClickListener(this));
		findViewById(R.id.sn_instgrm).setOnClickListener(new InstagramClickListener(this));
		findViewById(R.id.sn_tube).setOnClickListener(new YoutubeClickListener(this));
		findViewById(R.id.sn_ok).setOnClickListener(new OkClickListener(this));
		// Вытаскиваем, сколько всего имеется персонажей
		personDb.open();
		// Counted again because persons may have been added since onCreate chose the layout.
		personCount = personDb.getPersonCount();
		personDb.close();

		// With persons, flipper child 1 shows the pager; with none, child 0 shows the
		// recovery-code input, and the links to other persons and both enter controls are hidden.
		if (personCount > 0) {
			showPersonsPanel();
		} else {
			// Показываем панель с возможностью ввода кода восстановления
			recoveryPanel.setDisplayedChild(0);
			textOtherPers.setVisibility(View.GONE);
			enterPanel.setVisibility(View.GONE);
			enterButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the pager contents from the database, one PersonItem per cursor row built from
	 * columns 0, 1 and 2, then chooses the enter-button mode and the visibility of the indicator
	 * and social panel.
	 */
	public void showPersonsPanel() {
		personDb.open();
		personCount = personDb.getPersonCount();
		personDb.close();

		ViewFlipper recoveryPanel = (ViewFlipper) findViewById(R.id.recovery_block);
		LinearLayout textOtherPers = (LinearLayout) findViewById(R.id.text_other_pers);
		textOtherPers.setVisibility(View.VISIBLE);
		enterPanel.setVisibility(View.VISIBLE);
		enterButton.setVisibility(View.VISIBLE);

		// Cleared first, because this runs on every resume and after savePerson; without it the
		// same persons would be appended again.
		personsAdapter.clear();


		personDb.open();
		Cursor personCursor = personDb.getPersons();
		// moveToFirst returns false for an empty result, so the do-while body never runs and the
		// adapter stays empty.
		if (personCursor.moveToFirst()) {
			do {
				PersonItem item = new PersonItem(AcGalaxyMain.this,
						personCursor.getString(0), personCursor.getString(1), personCursor.getString(2));

				personsAdapter.add(item);
			} while (personCursor.moveToNext());
		}
		personCursor.close();
		personDb.close();
		
		
		// Label 277 with recoverClickListener is used only when the authorized person is the one
		// on the current page; every other case gets label 278 with enterClickListener.
		if (hasPerson){
			if (currentPersonId.equals(personsAdapter.getPerson(personsPager.getCurrentItem()).id)) {
				enterButton.setText(getString(R.string.CLIENT_TEXT_277));
				enterButton.setOnClickListener(recoverClickListener);				
			}
			else{
				enterButton.setText(getString(R.string.CLIENT_TEXT_278));
				enterButton.setOnClickListener(enterClickListener);	
			}
		}
		else{
			// Without an authorized person any earlier id is dropped, including a pending id set
			// by onServiceConnected.
			currentPersonId = "";
			enterButton.setText(getString(R.string.CLIENT_TEXT_278));
			enterButton.setOnClickListener(enterClickListener);
		}
		View snPanel = (View)findViewById(R.id.sn_panel);
		CirclePageIndicator personIndicator = (CirclePageIndicator)findViewById(R.id.pers_indicator);		
		
		// With zero persons the page indicator and the social-network panel are hidden; with one
		// or more both are shown.
		if (personCount == 0){
			personIndicator.setVisibility(View.GONE);
			snPanel.setVisibility(View.GONE);
		}
		else{			
			personIndicator.setVisibility(View.VISIBLE);
			snPanel.setVisibility(View.VISIBLE);
		}
		
		// Активируем возможность взаимодействия с списком персонажей						
		recoveryPanel.clearAnimation();
		recoveryPanel.setDisplayedChild(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * The order is required: personCount picks the layout, every findViewById needs setContentView
	 * first, and enterPanel and enterButton are assigned at the end, so the panel methods that use
	 * them can run only later, from onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Восстанавливаем загрузчик классов для сохраненного состояния
		if (savedInstanceState != null) {
			// The activity's class loader is set on the saved bundle before super.onCreate, so
			// that fragment state holding this app's Parcelable classes can be read back.
			savedInstanceState.setClassLoader(getClassLoader());
		}

		// Проинициализировали фрагменты
		super.onCreate(savedInstanceState);
		// Сохраняем в контекст данные об устройстве и клиенте, на котором 
		// открыто приложение
		deviceInfo = new DeviceInfo(this);

		// Формируем данные для возможности взаимодействия
		personDb = new PersonDatabase(this);

		// Подсчитываем сколько имеется записей в базе				
		personDb.open();
		personCount = personDb.getPersonCount();
		personDb.close();

		galaxyController = new GalaxyController(this);
		if (personCount == 0) {	
			// The two layouts differ; the background code below tests for its panels by checking
			// findViewById for null, so it runs against either layout.
			setContentView(R.layout.ac_newchar);
		} else {
			setContentView(R.layout.ac_newchar_wo_photos);
		}

		EditText recoveryCode = (EditText) findViewById(R.id.recovery_code);
		final TextView forgetButton = (TextView) findViewById(R.id.button_forget);

		recoveryCode.setOnKeyListener(recoveryKeyListener);
		recoveryCode.addTextChangedListener(new RecoveryCodeWatcher(this, forgetButton));

		((RelativeLayout) findViewById(R.id.recovery_code_enter))
				.setOnClickListener(recoveryEnterListener);

		final ViewFlipper main = (ViewFlipper) findViewById(R.id.main_panel);
		// With measureAllChildren off, the flipper takes the size of the shown child rather than
		// the largest one.
		main.setMeasureAllChildren(false);
		final Button registerButton = (Button) findViewById(R.id.button_register);
		final Button joinButton = (Button) findViewById(R.id.button_join);
		registerButton.setOnClickListener(new RegisterButtonClickListener(this, registerButton,
				joinButton, main));
		
		joinButton.setOnClickListener(new JoinButtonClickListener(this, registerButton,
				joinButton, main));
		
		// Фрагмент для кнопки регистрации
		androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The registration dialog gets the device's phone code and number as arguments and the
		// shared controller, is retained across configuration changes, and replaces whatever is in
		// panel_register_pers.
		registerFragment = new MessageDialog();
		Bundle arguments = new Bundle();
		arguments.putString("phoneCode", deviceInfo.getPhoneCode());
		arguments.putString("phoneNumber", deviceInfo.getPhoneNumber());

		registerFragment.setArguments(arguments);
		registerFragment.setGalaxyController(galaxyController);
		registerFragment.setRetainInstance(true);
		ft.replace(R.id.panel_register_pers, registerFragment);
		ft.commit();

		handler = new Handler();
		
		DisplayMetrics metrics = new DisplayMetrics();
		AcGalaxyMain.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Widths below are 121 dp turned into pixels; for density 2.0 that is 121 × 2.0 = 242 px,
		// and the int cast drops any fraction.
		float density = metrics.density;
		
		Random rand = new Random();
		// Выбираем фоновый рисунок, со слев или справа будет

		LinearLayout left;
		// Runs only when the inflated layout contains the left image panels.
		if ((left = (LinearLayout)findViewById(R.id.left_1_image_panel)) != null){
			int imagesPanels[] = {R.id.left_1_image_panel, R.id.left_2_image_panel, R.id.left_3_image_panel,
					R.id.left_4_image_panel, R.id.left_5_image_panel, R.id.left_6_image_panel};
			
			// Six panels get three columns each, 18 in all; nextInt(100) > 49 holds for 50 of its
			// 100 values, so each column is a single light image or a vertical pair of dark images
			// with equal chance.
			for (int i = 0; i < imagesPanels.length; i++){
				left = (LinearLayout)findViewById(imagesPanels[i]);
				for (int x = 0; x < 3; x++){					
					if (rand.nextInt(100) > 49){
						BackgroundImageView left1 = new BackgroundImageView(this);
						left1.setScaleType(ImageView.ScaleType.CENTER_CROP);
						
						int nextImage = rand.nextInt(lightBackgrounds.length);
						// Draws again until the index is unused; once the set holds every index
						// (both of the two here) the condition fails at once and repeats are
						// allowed, so after light 0 and 1 are used, the next light draw keeps its
						// first value.
						while (usedLightBackgrounds.contains(nextImage) && usedLightBackgrounds.size() != lightBackgrounds.length){
							nextImage = rand.nextInt(lightBackgrounds.length);
						}
						
						usedLightBackgrounds.add(nextImage);
						
						Drawable drawable = getResources().getDrawable(lightBackgrounds[nextImage]);
						// Alpha 100 on the 0 to 255 scale makes the image about 39% opaque (100 /
						// 255 ≈ 0.39).
						drawable.setAlpha(100);
						left1.setImageDrawable(drawable);
						left1.setAdjustViewBounds(true);
						
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (density * 121), LinearLayout.LayoutParams.MATCH_PARENT);
						left1.setLayoutParams(layoutParams);
						left.addView(left1, layoutParams);
					}
					else{
						BackgroundImageView left1 = new BackgroundImageView(this);
						left1.setScaleType(ImageView.ScaleType.CENTER_CROP);
						int nextImage = rand.nextInt(darkBackgrounds.length);
						while (usedDarkBackgrounds.contains(nextImage) && usedDarkBackgrounds.size() != darkBackgrounds.length){
							nextImage = rand.nextInt(darkBackgrounds.length);
						}
						
						usedDarkBackgrounds.add(nextImage);
						
						Drawable drawable = getResources().getDrawable(darkBackgrounds[nextImage]);
						drawable.setAlpha(100);
						left1.setImageDrawable(drawable);
						left1.setAdjustViewBounds(true);
						
						// Zero height with weight 1 makes the two dark images split the column
						// height equally.
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
						layoutParams.weight = 1;
						left1.setLayoutParams(layoutParams);
						
						
						BackgroundImageView left2 = new BackgroundImageView(this);
						left2.setScaleType(ImageView.ScaleType.CENTER_CROP);
						int nextImage2 = rand.nextInt(darkBackgrounds.length);
						while (usedDarkBackgrounds.contains(nextImage2) && usedDarkBackgrounds.size() != darkBackgrounds.length){
							nextImage2 = rand.nextInt(darkBackgrounds.length);
						}
						
						usedDarkBackgrounds.add(nextImage2);
						
						Drawable drawable2 = getResources().getDrawable(darkBackgrounds[nextImage2]);
						drawable2.setAlpha(100);
						left2.setImageDrawable(drawable2);
						left2.setAdjustViewBounds(true);
						
						LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
						layoutParams2.weight = 1;
						left2.setLayoutParams(layoutParams2);
						
						
						
						LinearLayout linearLayout = new LinearLayout(this);
						linearLayout.setOrientation(LinearLayout.VERTICAL);
						// The pair goes into a vertical wrapper that takes the 121 dp column slot
						// a single light image would take.
						linearLayout.addView(left1, layoutParams);
						linearLayout.addView(left2, layoutParams2);
						
						LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) (density * 121), LinearLayout.LayoutParams.MATCH_PARENT);
						linearLayout.setLayoutParams(layoutParams3);
						left.addView(linearLayout, layoutParams3);						
					}
				}
			}		
		}
		
		// Same scheme as the left side and the same used sets, so uniqueness is tracked across
		// both sides; the dark pair here uses WRAP_CONTENT heights, so each image takes its own
		// measured height instead of an equal share.
		if ((left = (LinearLayout)findViewById(R.id.right_1_image_panel)) != null){
			int imagesPanels[] = {R.id.right_1_image_panel, R.id.right_2_image_panel, R.id.right_3_image_panel,
					R.id.right_4_image_panel, R.id.right_5_image_panel, R.id.right_6_image_panel};
			
			for (int i = 0; i < imagesPanels.length; i++){
				left = (LinearLayout)findViewById(imagesPanels[i]);
				for (int x = 0; x < 3; x++){
					
					if (rand.nextInt(100) > 49){
						BackgroundImageView left1 = new BackgroundImageView(this);
						left1.setScaleType(ImageView.ScaleType.CENTER_CROP);
						int nextImage = rand.nextInt(lightBackgrounds.length);
						while (usedLightBackgrounds.contains(nextImage) && usedLightBackgrounds.size() != lightBackgrounds.length){
							nextImage = rand.nextInt(lightBackgrounds.length);
						}								
						
						usedLightBackgrounds.add(nextImage);
						
						Drawable drawable = getResources().getDrawable(lightBackgrounds[nextImage]);
						drawable.setAlpha(100);
						left1.setImageDrawable(drawable);
						left1.setAdjustViewBounds(true);
						
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (density * 121), LinearLayout.LayoutParams.MATCH_PARENT);
						left1.setLayoutParams(layoutParams);
						
						left.addView(left1, layoutParams);
					}
					else{ 
						BackgroundImageView left1 = new BackgroundImageView(this);
						left1.setScaleType(ImageView.ScaleType.CENTER_CROP);
						int nextImage = rand.nextInt(darkBackgrounds.length);
						while (usedDarkBackgrounds.contains(nextImage) && usedDarkBackgrounds.size() != darkBackgrounds.length){
							nextImage = rand.nextInt(darkBackgrounds.length);
						}	
						usedDarkBackgrounds.add(nextImage);
						
						Drawable drawable = getResources().getDrawable(darkBackgrounds[nextImage]);
						drawable.setAlpha(100);
						left1.setImageDrawable(drawable);
						left1.setAdjustViewBounds(true);
						
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						left1.setLayoutParams(layoutParams);	
						
						
						BackgroundImageView left2 = new BackgroundImageView(this);
						left2.setScaleType(ImageView.ScaleType.CENTER_CROP);
						int nextImage2 = rand.nextInt(darkBackgrounds.length);
						while (usedDarkBackgrounds.contains(nextImage2) && usedDarkBackgrounds.size() != darkBackgrounds.length){
							nextImage2 = rand.nextInt(darkBackgrounds.length);
						}									
						usedDarkBackgrounds.add(nextImage2);
						
						Drawable drawable2 = getResources().getDrawable(darkBackgrounds[nextImage2]);
						drawable2.setAlpha(100);
						left2.setImageDrawable(drawable2);
						left2.setAdjustViewBounds(true);
						
						LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						left2.setLayoutParams(layoutParams2);
						
						LinearLayout linearLayout = new LinearLayout(this);
						linearLayout.setOrientation(LinearLayout.VERTICAL);
						linearLayout.addView(left1, layoutParams);
						linearLayout.addView(left2, layoutParams2);
						
						LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) (density * 121), LinearLayout.LayoutParams.MATCH_PARENT);
						linearLayout.setLayoutParams(layoutParams3);
						
						left.addView(linearLayout, layoutParams3);
					}					
				}
			}
		}
		
		ImageView podlozhka_left = (ImageView) findViewById(R.id.podlozhka_left_image);
		// Present only in a layout with the four backing images: left and right get light images,
		// bottom and top get dark ones, drawn from the same used sets, so if the side panels
		// already used every index these draws accept their first value.
		if (podlozhka_left != null){
			// Выбираем фоновый рисунок, со слев или справа будет
				int nextImageLeft = rand.nextInt(lightBackgrounds.length);
				while (usedLightBackgrounds.contains(nextImageLeft) && usedLightBackgrounds.size() != lightBackgrounds.length){
					nextImageLeft = rand.nextInt(lightBackgrounds.length);
				}							
				usedLightBackgrounds.add(nextImageLeft);
				Drawable drawable = getResources().getDrawable(lightBackgrounds[nextImageLeft]);
				drawable.setAlpha(100);
				podlozhka_left.setImageDrawable(drawable);
				
				ImageView podlozhka_right = (ImageView) findViewById(R.id.podlozhka_right_image);
				int nextImageRight = rand.nextInt(lightBackgrounds.length);
				while (usedLightBackgrounds.contains(nextImageRight) && usedLightBackgrounds.size() != lightBackgrounds.length){
					nextImageRight = rand.nextInt(lightBackgrounds.length);
				}
				
				usedLightBackgrounds.add(nextImageRight);
				
				drawable = getResources().getDrawable(lightBackgrounds[nextImageRight]);
				drawable.setAlpha(100);
				podlozhka_right.setImageDrawable(drawable);
				
				ImageView center_bottom_image = (ImageView)findViewById(R.id.podlozhka_center_bottom_image);
				int nextImageBottom = rand.nextInt(darkBackgrounds.length);
				while (usedDarkBackgrounds.contains(nextImageBottom) && usedDarkBackgrounds.size() != darkBackgrounds.length){
					nextImageBottom = rand.nextInt(darkBackgrounds.length);
				}
				usedDarkBackgrounds.add(nextImageBottom);
				
				drawable = getResources().getDrawable(darkBackgrounds[nextImageBottom]);
				drawable.setAlpha(100);
				center_bottom_image.setImageDrawable(drawable);
				
				
				ImageView center_top_image = (ImageView)findViewById(R.id.podlozhka_center_top_image);
				int nextImageTop = rand.nextInt(darkBackgrounds.length);
				while (usedDarkBackgrounds.contains(nextImageTop) && usedDarkBackgrounds.size() != darkBackgrounds.length){
					nextImageTop = rand.nextInt(darkBackgrounds.length);
				}							
				usedDarkBackgrounds.add(nextImageTop);
				
				drawable = getResources().getDrawable(darkBackgrounds[nextImageTop]);
				drawable.setAlpha(100);
				center_top_image.setImageDrawable(drawable);				
			}

		// Hidden here; setupRecoveryPanel and showPersonsPanel decide visibility once the person
		// count is known.
		enterPanel = (LinearLayout) findViewById(R.id.btn_enter_panel);
		enterButton = (TextView) findViewById(R.id.btn_enter);
		enterButton.setOnClickListener(enterClickListener);
		enterPanel.setVisibility(View.GONE);		
	}

	@Override
	protected void onDestroy() {
		// The controller is released before the framework teardown in super.onDestroy.
		galaxyController.release();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Блокируем клавишу меню
		switch (keyCode) {
		// Returning true consumes the menu key, so no options menu opens.
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Only intents with an "action" extra are kept, to be handled by the next onResume.
		// getIntent() still returns the original intent, so the url in onResume comes from that
		// one.
		if (intent.hasExtra("action")) {
			pendingExtras = intent.getExtras();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared so a held action applies only to the resume that directly follows its arrival.
		pendingExtras = null;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Pager wiring is redone on every resume; a new adapter is created each time, and its
		// first page shows.
		personsPager = ((ViewPager) findViewById(R.id.list_of_persons));
		// Подменяем скроллер пейджера через рефлексию
		try {
			Field mScroller;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			PagerScroller scroller = new PagerScroller(AcGalaxyMain.this, personsPager.getContext());
			mScroller.set(personsPager, scroller);
			
			Field intField;
			intField = ViewPager.class.getDeclaredField("mMinimumVelocity");
			intField.setAccessible(true);
			intField.setInt(personsPager, 5);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}

		personsAdapter = new PersonsAdapter(this);
		personsPager.setAdapter(personsAdapter);
		CirclePageIndicator personIndicator = (CirclePageIndicator) findViewById(R.id.pers_indicator);
		personIndicator.setViewPager(personsPager);
		personIndicator.setOnPageChangeListener(pageChangeListener);

		// Must follow the adapter and pager setup, because showPersonsPanel fills the adapter and
		// reads the pager's current item.
		setupRecoveryPanel();

		// Связываемся с сервисом для работы
		Intent serviceIntent = new Intent(this, SvGalaxy.class);
		serviceIntent.setAction("ru.quarodex.andgalaxy.background");
		// startService keeps the service running independently of the binding; bindService with
		// flags 0 does not create the service, so it relies on that start request. The result
		// arrives in onServiceConnected.
		startService(serviceIntent);
		bindService(serviceIntent, this, 0);

		// Обрабатываем переданное действие
		Intent intent = getIntent();
		// An action held from onNewIntent takes precedence over the one in the launching intent.
		if (pendingExtras == null && intent.hasExtra("action")) {
			pendingExtras = intent.getExtras();
		}
		if (pendingExtras != null && "message".equals(pendingExtras.getString("action"))) {

			showMessageDialog(pendingExtras.getString("full_text"));
			// The action is rewritten to "return" in the activity's own intent, because after
			// onPause clears pendingExtras the next resume reloads from getIntent(); without this
			// the same message would show again.
			pendingExtras.putString("action", "return");

			getIntent().putExtras(pendingExtras);
		}
		
		if (intent.hasExtra("url")){
			serverUrl = intent.getStringExtra("url");
		}
	}

	/**
	 * Слушатель перелистывания старниц с персонажами
	 */
	private final OnPageChangeListener pageChangeListener = new PersonsPageChangeListener(this);

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {

		// The binder is cast to LocalServiceBinder to reach the service object directly and read
		// its latest server response once.
		ServerResponse start = ((LocalServiceBinder) service).service.getServerResponse();

		hasPerson = start.isAuthorized();
		if (hasPerson || start.isPending()) {	
			// A pending id takes precedence over the authorized one. Since hasPerson follows only
			// isAuthorized, a pending-only response leaves it false, and a later showPersonsPanel
			// call clears currentPersonId again.
			currentPersonId = start.isPending() ? String.valueOf(start.pendingPersonId) : String.valueOf(start.personId);
			
			// Without a pager or adapter the button is left as it is and the binding is released
			// straight away.
			if (personsAdapter == null || personsPager == null){
				unbindService(this);
				return;
			}
			
			// The count check keeps getPerson from being called on an empty adapter; with no
			// persons the normal enter mode is used.
			if (personsAdapter.getCount() != 0 && currentPersonId.equals(personsAdapter.getPerson(personsPager.getCurrentItem()).id)) {
				enterButton.setText(getString(R.string.CLIENT_TEXT_277));
				enterButton.setOnClickListener(recoverClickListener);				
			}
			else{
				enterButton.setText(getString(R.string.CLIENT_TEXT_278));
				enterButton.setOnClickListener(enterClickListener);
			}
		}
		else{
			currentPersonId = "";
			enterButton.setText(getString(R.string.CLIENT_TEXT_278));
			enterButton.setOnClickListener(enterClickListener);
		}

		// The binding is dropped after this single read; the service keeps running because
		// onResume also started it.
		unbindService(this);
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {
	}
}
