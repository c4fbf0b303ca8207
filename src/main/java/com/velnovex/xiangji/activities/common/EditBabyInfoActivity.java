/*
 * Lets the user edit a baby's name and birthday inside a watermark template passed in by intent,
 * adjust the template's other watermark items, and return the edited template to the calling
 * fragment. initData reads the add flag, registers the location and weather callbacks, and moves
 * the name and birth-date items out of the item list into the form fields. It then builds the list
 * adapter. Row taps either open an editor dialog or first fetch location data; mGaodeWmItem and
 * mPosition carry the tapped item from the tap to the async callback. saveTemp puts the name and
 * birth-date items back, stores the baby record, serializes the template and returns it.
 */
package com.velnovex.xiangji.activities.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velnovex.xiangji.adapter.watermark.FormatAdapter;
import com.velnovex.xiangji.adapter.watermark.WmItemAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.database.BabyInfoBean;
import com.velnovex.xiangji.database.BabyInfoBeanUtils;
import com.velnovex.xiangji.databinding.ActivityEditBabyInfoBinding;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.BabyZodiacSignsWmItem;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.FormatInterface;
import com.velnovex.xiangji.model.watermark_item.IconWmItem;
import com.velnovex.xiangji.model.watermark_item.InfoWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.BirthdayUtils;
import com.velnovex.xiangji.utlis.handle.LocationHandle;
import com.velnovex.xiangji.utlis.handle.WeatherSearchQueryHandle;
import com.velnovex.xiangji.utlis.help.WaitHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class EditBabyInfoActivity extends BaseActivity<ActivityEditBabyInfoBinding> {

	/**
	 * Row index of the pending single-item location refresh; -1 when none is pending. Set in
	 * interceptWmItem and reset by clearGaodeWmItem.
	 */
	public int mPosition = -1;
	/**
	 * Read from the intent, but initWatermarkData also forces it to true when the name item still
	 * has the placeholder title; it decides both the screen title and insert-versus-update when
	 * saving.
	 */
	public boolean isAddMode;
	/**
	 * 进入时模板的水印项编号，返回结果前还原
	 */
	public int serializeCode;

	public List<BaseWmItem> mWmItemList;
	public WmItemAdapter mAdapter;
	public LocationHandle mLocationHandle;
	public WeatherSearchQueryHandle mWeatherSearchQueryHandle;
	public TimePickerView pvTime;
	/**
	 * Defaults to now until the birth-date item or the date picker replaces it.
	 */
	public Date selDate = new Date();
	/**
	 * Non-null only while a location or weather result is awaited for one tapped item; when null,
	 * results are applied to every location item in the list.
	 */
	public BaseGaodeWmItem mGaodeWmItem;
	public BaseWorkWmTemplate mWorkWmTemplate;

	/**
	 * The fragment receives the result under request code 1020 and result code 1030; act is used
	 * only to build the intent.
	 */
	public static void startForResult(Fragment fragment, Activity act, BaseWorkWmTemplate workWmTemplate, boolean isAdd) {
		Intent intent = new Intent(act, EditBabyInfoActivity.class);
		intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", workWmTemplate);
		intent.putExtra("intent_edit_baby_info_is_add", isAdd);
		fragment.startActivityForResult(intent, 1020);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_edit_baby_info;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Called before super.onCreate so the bottom slide-in applies to the entry; finish sets
		// the matching exit animation.
		overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initData() {
		initStatusBar(R.color.white, true);
		isAddMode = getIntent().getBooleanExtra("intent_edit_baby_info_is_add", false);
		initLocation();
		initWatermarkData();
		loadWmItemAdapter();
	}

	public final void initLocation() {
		mLocationHandle = new LocationHandle(BaseUtils.getContext());
		// Location callback: hides the wait dialog, then either refreshes the single pending item
		// or updates all location items and re-queries the weather for the city.
		mLocationHandle.setLocationResult(location -> {
			WaitHelper.delWait();
			String city = location.getCity();
			if (mGaodeWmItem != null) {//单一更新
				if (mGaodeWmItem instanceof WeatherWmItem) {
					//重新查询天气
					queryCurWeather(city);
				} else {
					GaodeData gaodeData = GaodeData.getGaodeData(location);
					mGaodeWmItem.setGaodeValue(gaodeData);
					refreshCurGaodeItem();
				}
			} else {//全部更新
				refreshAllGetItem(location);
				//重新查询天气
				queryCurWeather(city);
			}
		});
		mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(this);
		// Weather callback: fills the pending item if one is set, otherwise writes the weather
		// name into every weather item.
		mWeatherSearchQueryHandle.setQueryWeatherResult(name -> {
			if (mGaodeWmItem != null) {
				mGaodeWmItem.setGaodeValue(GaodeData.getGaodeData(name));
				refreshCurGaodeItem();
			} else {
				refreshWeatherItem(name);
			}
		});
	}

	public final void initWatermarkData() {
		mWorkWmTemplate = (BaseWorkWmTemplate) getIntent().getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
		mWmItemList = mWorkWmTemplate != null ? mWorkWmTemplate.getWmItemList() : null;
		// The entry item code is captured before anything is changed, so setResult can restore it
		// on the returned template.
		serializeCode = mWorkWmTemplate.getWmItemCode(WorkWmItemRw.CODE_0);
		// An explicit Iterator is used so items can be removed during the loop without a
		// ConcurrentModificationException.
		for (Iterator<BaseWmItem> iterator = mWmItemList.iterator(); iterator.hasNext(); ) {
			BaseWmItem wmItem = iterator.next();
			// The name item is taken out of the list and shown in the text field; saveTemp
			// rebuilds it at index 0.
			if ("姓名".equals(wmItem.getItemKey())) {
				//新建模板时进行处理
				if ("宝宝~愿你天天开心".equals(wmItem.getBaseTitle())) {
					isAddMode = true;
					binding.tvTitle.setText("添加宝宝信息");
				}
				String tmpName = BirthdayUtils.getName(wmItem.getBaseTitle(), isAddMode);
				// A null title gives an empty field instead of a value from getName.
				binding.etName.setText(wmItem.getBaseTitle() == null ? "" : tmpName);
				iterator.remove();
			}

			// The birth-date item's title holds epoch milliseconds as text, the same form saveTemp
			// writes. An empty title falls back to the current time.
			if (wmItem instanceof InfoWmItem) {
				if (TextUtils.isEmpty(wmItem.getBaseTitle())) {
					selDate = new Date();
				} else {
					selDate = new Date(Long.parseLong(wmItem.getBaseTitle()));
				}
				iterator.remove();
			}
		}

		updateZodiacSignsItem();
	}

	/**
	 * Pushes the current birth time into each zodiac item keyed "星座/生肖" and redraws the whole list
	 * once the adapter exists.
	 */
	public final void updateZodiacSignsItem() {
		for (BaseWmItem item : mWmItemList) {
			if ("星座/生肖".equals(item.getItemKey())) {
				if (item instanceof BabyZodiacSignsWmItem) {
					((BabyZodiacSignsWmItem) item).setBirthdayDate(selDate.getTime());
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	public final void loadWmItemAdapter() {
		mAdapter = new WmItemAdapter(mWmItemList, 0);
		// Taps on iv_select_btn go to mChildClickListener to toggle selection; taps elsewhere on a
		// row go to mItemClickListener.
		mAdapter.addChildClickViewIds(R.id.iv_select_btn);
		mAdapter.setOnItemClickListener(mItemClickListener);
		mAdapter.setOnItemChildClickListener(mChildClickListener);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		binding.rvWmItem.setAdapter(mAdapter);
		binding.rvWmItem.setHasFixedSize(true);
		binding.rvWmItem.setLayoutManager(layoutManager);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void initView() {
		binding.ivBack.setOnClickListener(v -> finish());
		binding.tvTitle.setText(isAddMode ? "添加宝宝信息" : "编辑宝宝信息");
		binding.tvSaveWmBtn.setOnClickListener(v -> saveTemp());
		binding.ivClearInfo.setOnClickListener(v -> binding.etName.setText(""));
		binding.tvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(selDate));
		binding.tvBirthday.setOnClickListener(v -> selTime());
	}

	/**
	 * Shows a centred date picker that starts at selDate and is limited to the range from
	 * 1970-01-01 to today. On confirm it updates selDate, the label and the zodiac items.
	 */
	public final void selTime() {
		Calendar selectedDate = Calendar.getInstance();
		selectedDate.setTime(selDate);
		Calendar startDate = Calendar.getInstance();
		startDate.set(1970, Calendar.JANUARY, 1);
		Calendar endDate = Calendar.getInstance();
		pvTime = new TimePickerBuilder(this, (date, v) -> {
			selDate = date;
			binding.tvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(selDate));
			updateZodiacSignsItem();
		}).isDialog(true)
				.setDate(selectedDate).setRangDate(startDate, endDate).build();
		Dialog mDialog = pvTime.getDialog();
		if (mDialog != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER);

			// Gives the dialog 48dp side margins so the centred picker does not span the full
			// screen width.
			params.leftMargin = DensityUtil.dip2px(this, 48);
			params.rightMargin = DensityUtil.dip2px(this, 48);
			pvTime.getDialogContainerLayout().setLayoutParams(params);

			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);
				dialogWindow.setGravity(Gravity.CENTER);
			}
		}
		pvTime.show();
	}

	/**
	 * An empty name stops here with a toast. Otherwise the name item is built as name, "·" and an
	 * age string, for example "Lily·" followed by the text getAgeStr returns. It is inserted
	 * selected at index 0, and the unselected birth-date item is appended.
	 */
	public final void saveTemp() {
		String inputName = binding.etName.getText().toString();
		if (TextUtils.isEmpty(inputName)) {
			ToastUtils.showShort("宝宝名字不可为空");
			return;
		}

		StrWmItem nameItem = new StrWmItem("姓名");
		nameItem.setSelect(true);
		nameItem.setBaseTitle(inputName + "·" + BirthdayUtils.getAgeStr(selDate.getTime()));
		mWorkWmTemplate.getWmItemList().add(0, nameItem);

		BaseWmItem<String> infoWmItem = new InfoWmItem("出生日期");
		infoWmItem.setSelect(false);
		infoWmItem.setBaseTitle(String.valueOf(selDate.getTime()));
		mWorkWmTemplate.getWmItemList().add(infoWmItem);


		BabyInfoBean infoBean = new BabyInfoBean(inputName, selDate.getTime());
		// If the record cannot be stored, both added items are removed again so the template is
		// unchanged for the next save attempt.
		if (BabyInfoBeanUtils.insertOrUpdateInfo(infoBean, isAddMode)) {
			// On success the name is remembered in SharedPreferences under
			// "sp_cur_baby_name_value".
			SPUtils.getInstance().put("sp_cur_baby_name_value", inputName);
			// Order matters: the template is first saved with code CODE_0, then setResult restores
			// the entry code on the same object before returning it.
			saveTemplateSerialize();
			setResult(mWorkWmTemplate);
			finish();
		} else {
			mWorkWmTemplate.getWmItemList().remove(nameItem);
			mWorkWmTemplate.getWmItemList().remove(infoWmItem);
		}

	}

	/**
	 * 更新模板中的宝宝信息
	 */
	public final void saveTemplateSerialize() {
		mWorkWmTemplate.setWmItemCode(WorkWmItemRw.CODE_0);
		//重置后再保存
		mWorkWmTemplate.saveSerialize();
	}

	/**
	 * 设置返回给调用方的模板结果
	 *
	 * @param workWmTemplate 模板
	 */
	public final void setResult(BaseWorkWmTemplate workWmTemplate) {
		Intent intent = new Intent();
		//还原进入时的水印项编号
		workWmTemplate.setWmItemCode(serializeCode);
		intent.putExtra("wmAssemblyActivity_Return_WorkWmTemplate", workWmTemplate);
		// 1030 is the result code the caller checks, paired with the extra key above.
		setResult(1030, intent);
	}

	public final void queryCurWeather(String city) {
		// A null city ends the attempt with a toast and clears the pending item, so later results
		// go to all location items.
		if (city != null) {
			mWeatherSearchQueryHandle.queryCurWeather(city);
		} else {
			ToastUtils.showShort("获取失败，请重试");
			clearGaodeWmItem();
		}
	}

	public final void clearGaodeWmItem() {
		mGaodeWmItem = null;
		mPosition = -1;
	}

	/**
	 * 刷新用户当次选择的位置水印
	 */
	public final void refreshCurGaodeItem() {
		// Marks the item selected and redraws its row if it is still in the adapter. It then opens
		// the item's editor at the saved position, and only after that clears the pending state,
		// because categoryOperate still reads mPosition.
		mGaodeWmItem.setSelect(true);
		int pos = mAdapter.getItemPosition(mGaodeWmItem);
		if (pos >= 0) {
			mAdapter.notifyItemChanged(pos);
		}
		categoryOperate(mGaodeWmItem, mPosition);
		clearGaodeWmItem();
	}

	public final void refreshWeatherItem(String name) {
		// Every weather item receives the same name, and each matching row is redrawn by its
		// index.
		for (int i = 0; i < mWmItemList.size(); i++) {
			BaseWmItem baseWmItem = mWmItemList.get(i);
			if (baseWmItem instanceof WeatherWmItem) {
				((WeatherWmItem) baseWmItem).setWeather(name);
				mAdapter.notifyItemChanged(i);
			}
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	public final void refreshAllGetItem(AMapLocation location) {
		// A single GaodeData built from the location fix is shared by all location items. The list
		// is redrawn only if at least one item was changed.
		boolean isUpdate = false;
		GaodeData gaodeData = GaodeData.getGaodeData(location);
		for (BaseWmItem item : mWmItemList) {
			if (item instanceof BaseGaodeWmItem) {
				isUpdate = true;
				((BaseGaodeWmItem) item).setGaodeValue(gaodeData);
			}
		}
		if (mAdapter != null && isUpdate) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 未选中时设为选中并刷新
	 *
	 * @param wmItem   水印项
	 * @param position 对应位置
	 */
	public final void updateSelectItem(BaseWmItem wmItem, int position) {
		if (!wmItem.isSelect()) {
			wmItem.setSelect(true);
			mAdapter.notifyItemChanged(position);
		}
	}

	/**
	 * Returns true when the caller should open the item's editor at once. PlaceWmItem is tested
	 * first, so it always goes to the place list screen, whose answer arrives in onActivityResult.
	 * Other location items start a location fix instead, and the editor opens from
	 * refreshCurGaodeItem.
	 */
	public final boolean interceptWmItem(BaseWmItem wmItem, int position) {
		if (wmItem instanceof PlaceWmItem) {
			Intent intent = new Intent(this, LocationListActivity.class);
			startActivityForResult(intent, 202);
			return false;
		} else if (wmItem instanceof BaseGaodeWmItem) {
			WaitHelper.showWait(this);
			mGaodeWmItem = (BaseGaodeWmItem) wmItem;
			mPosition = position;
			mLocationHandle.startLocation();
			return false;
		} else {
			return true;
		}
	}

	public final void categoryOperate(BaseWmItem wmItem, int position) {
		// String items get a text input dialog. Format items other than VerifyWmItem and
		// IconWmItem get the bottom format list. Any other item opens nothing.
		if (wmItem instanceof StrWmItem) {
			showInputStrDialog(getCenterPopupView((StrWmItem) wmItem, position));
		} else if (wmItem instanceof FormatInterface) {
			if (!(wmItem instanceof VerifyWmItem) && !(wmItem instanceof IconWmItem)) {
				showBottomTimeFormatDialog(new CustomBottomPopupView(this, (FormatInterface) wmItem));
			}
		}
	}

	public final void showInputStrDialog(CenterPopupView centerPopupView) {
		// Outside touches do not dismiss the dialog, so it closes only through its cancel or
		// confirm button.
		new XPopup.Builder(this)
				.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
				.dismissOnTouchOutside(false)
				.asCustom(centerPopupView)
				.show();
	}

	public final void showBottomTimeFormatDialog(CustomBottomPopupView bottomPopupView) {
		new XPopup.Builder(this)
				.popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
				.enableDrag(false)
				.asCustom(bottomPopupView)
				.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Only the place list's 202/203 pair carries a POI. A null intent was already rejected
		// above.
		if (requestCode == 202 && resultCode == 203) {
			PoiItem poiItem = data.getParcelableExtra("mapActivity_Result_PoiBean");
			updatePlaceWmItem(poiItem);
		}
	}

	public void updatePlaceWmItem(PoiItem mPoi) {
		// The chosen POI is applied to every location item, not only the place item, and then the
		// adapter list is reset.
		GaodeData gaodeData = GaodeData.getGaodeData(mPoi);
		for (BaseWmItem wmItem : mWmItemList) {
			if (wmItem instanceof BaseGaodeWmItem) {
				((BaseGaodeWmItem) wmItem).setGaodeValue(gaodeData);
			}
		}
		mAdapter.setList(mWmItemList);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
	}

	/**
	 * Items marked final ignore the select button; any other item flips its selected state.
	 */
	public final OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
		BaseWmItem wmItem = mAdapter.getItem(position);
		if (wmItem.isFinal()) {
			return;
		}
		wmItem.setSelect(!wmItem.isSelect());
		mAdapter.notifyItemChanged(position);
	};

	/**
	 * A tapped row is always selected first, then either edited at once or routed to a location
	 * lookup.
	 */
	public final OnItemClickListener mItemClickListener = (adapter, view, position) -> {
		BaseWmItem wmItem = mAdapter.getItem(position);
		updateSelectItem(wmItem, position);
		if (interceptWmItem(wmItem, position)) {
			categoryOperate(wmItem, position);
		}
	};

	/**
	 * The dialog is prefilled by setEtValue. Confirm writes back only when getValue returns
	 * non-null, so an empty input keeps the dialog open.
	 */
	public final CenterPopupView getCenterPopupView(StrWmItem strWmItem, int position) {
		return new CenterPopupView(this) {

			@Override
			public void onCreate() {
				super.onCreate();
				final EditText et_input = findViewById(R.id.et_input);
				setEtValue(et_input);
				findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> dismiss());
				findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> {
					String s = getValue(et_input);
					if (s != null) {
						strWmItem.setValue(s);
						mAdapter.notifyItemChanged(position);
						dismiss();
					}

				});
			}

			public final void setEtValue(EditText et) {
				String preview;
				String itemKey;
				int maxLen = strWmItem.getMaxLen();
				preview = strWmItem.getPreviewValue();
				itemKey = strWmItem.getItemKey();
				LogUtils.w("key>>>" + itemKey);
				// Height and weight previews have every non-digit removed, so "75cm" becomes "75",
				// and input is limited to numbers. Other keys show the preview or a generic hint.
				switch (itemKey) {
					case "身高":
						if (!TextUtils.isEmpty(preview)) {
							preview = preview.replaceAll("[^0-9]", "");
							et.setText(preview);
						}
						et.setInputType(InputType.TYPE_CLASS_NUMBER);
						et.setHint("请输入宝宝的身高(cm)");
						break;
					case "体重":
						if (!TextUtils.isEmpty(preview)) {
							preview = preview.replaceAll("[^0-9]", "");
							et.setText(preview);
						}
						et.setInputType(InputType.TYPE_CLASS_NUMBER);
						et.setHint("请输入宝宝的体重(kg)");
						break;
					default:
						if (!TextUtils.isEmpty(preview)) {
							et.setText(preview);
						} else {
							et.setHint("请输入内容");
						}
						break;
				}
				// A length filter is added only when maxLen is positive; 0 or a negative value
				// leaves the input unlimited.
				if (maxLen > 0) {
					et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
				}

			}

			// Trims the input and rejects an empty result with a toast and null. Height and weight
			// get their unit appended, so "75" becomes "75cm", matching what setEtValue strips.
			public final String getValue(EditText et) {
				String value;
				String key;
				value = et.getText().toString().trim();
				key = strWmItem.getItemKey();
				if ("".equals(value)) {
					ToastUtils.showShort("内容不能为空");
					return null;
				} else {
					switch (key) {
						case "身高":
							value = value + "cm";
							break;
						case "体重":
							value = value + "kg";
							break;
						default:
							break;
					}
				}
				return value;
			}

			@Override
			public int getImplLayoutId() {
				return R.layout.dialog_top_item_content;
			}


		};
	}

	/**
	 * The format list is filled and marked with the item's current format in the constructor, and
	 * its adapter is created there too. onCreate then only has to attach that adapter to the
	 * inflated RecyclerView.
	 */
	public class CustomBottomPopupView extends BottomPopupView {

		public FormatInterface mFormatInterface;
		public List<FormatBean> formatList;
		public FormatAdapter adapter;
		public WeakReference<EditBabyInfoActivity> mWeakReference;

		public CustomBottomPopupView(@NonNull EditBabyInfoActivity context, FormatInterface formatInterface) {
			super(context);
			mWeakReference = new WeakReference<>(context);
			mFormatInterface = formatInterface;
			initData();
			loadFormatAdapter();
		}

		@Override
		public void onCreate() {
			super.onCreate();
			LinearLayoutManager layoutManager = new LinearLayoutManager(EditBabyInfoActivity.this, RecyclerView.VERTICAL, false);
			RecyclerView recyclerView = findViewById(R.id.rv_format);
			recyclerView.setAdapter(adapter);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(layoutManager);
		}

		@Override
		public int getImplLayoutId() {
			return R.layout.dialog_bottom_format_list;
		}

		/**
		 * 初始化数据
		 */
		public final void initData() {
			formatList = new ArrayList<>();
			mFormatInterface.getPreviewFormats(formatList);
			mFormatInterface.markUseFormat(formatList);
		}

		public final void loadFormatAdapter() {
			adapter = new FormatAdapter(formatList);
			adapter.setOnItemClickListener(mItemClickListener);
		}

		/**
		 * A tap keeps a single format selected, applies it to the watermark item, redraws that
		 * item's row in the activity list if it is still present, and closes the sheet.
		 */
		public final OnItemClickListener mItemClickListener = new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
				FormatBean curBean = adapter.getItem(position);
				setCurFormatSelect(curBean);
				updateCurWmItem(curBean);
				dismiss();
			}

			public final void setCurFormatSelect(FormatBean curBean) {
				for (FormatBean bean : formatList) {
					bean.setSelect(false);
				}
				curBean.setSelect(true);
			}

			public final void updateCurWmItem(FormatBean curBean) {
				mFormatInterface.setFormat(curBean);
				// The cast holds because categoryOperate only opens this sheet for watermark items
				// that implement FormatInterface.
				BaseWmItem wmItem = (BaseWmItem) mFormatInterface;
				int pos = mAdapter.getItemPosition(wmItem);
				if (pos >= 0) {
					mAdapter.notifyItemChanged(pos);
				}
			}

		};
	}

}
