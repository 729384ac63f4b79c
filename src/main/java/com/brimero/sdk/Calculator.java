/*
 * Scores a running sequence of per-frame action values and face confidence values to decide
 * whether a liveness action happened. Each check returns 0 when it passes and 1 otherwise; some
 * also return 2 when most stored confidences exceed 10, or 3 when a confidence rises by 5 or more
 * over its predecessor. One shared instance holds the lists, so values from every call accumulate:
 * dataList serves every check except isIllegealIncrease, which uses dataHandleList. Call reCal
 * before starting a new action, or earlier values still count.
 */
package com.brimero.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Calculator
{
	/**
	 * Created by the first getInstance call and reused after that.
	 */
	private static Calculator instance;
	private List<Float> dataList;
	private List<Float> dataHandleList;
	/**
	 * Minimum number of stored action values before a sequence is judged; it also sets how many
	 * steps must move one way.
	 */
	private int degree = 3;// 匹配度
	/**
	 * Filled by isMouthOpen, isBlink and isOpen for the jump-of-5 check; only reCal empties it.
	 */
	private List<Float> confidenceList;// 人脸可信度列表
	/**
	 * Nonzero confidences from every check except isIllegealIncrease, used to detect a majority
	 * above 10.
	 */
	private List<Float> illegalList;// 非法参数列表
	/**
	 * Required net change in the moving direction, or in isSlipedIncrease the last value itself.
	 */
	private final float sensitivity = 2.0F;
	private final float mouthSensitivity = 0.2F;
	/**
	 * At least one value on the moving run must reach this magnitude for a slide to pass.
	 */
	private final float threshold = 3.0F;
	private final float mouthThreshold = 0.1F;
	private Calculator(int degree)
	{
		this.degree = degree;
		dataList = new ArrayList();
		dataHandleList = new ArrayList();
		confidenceList = new ArrayList();
		illegalList = new ArrayList();
	}
	/**
	 * The degree argument only takes effect on the first call; getInstance(3) followed by
	 * getInstance(5) keeps degree 3.
	 */
	public static Calculator getInstance(int degree){
		if(instance == null){
			instance = new Calculator(degree);
		}
		return instance;
	}

	/**
	 * Zero action values are skipped and confidence is unused. With degree 3, inputs 1, 2, 4 give
	 * two rises, 4 minus 1 = 3 ≥ 2 and 4 ≥ 3, so it returns 0; inputs 1, 3, 2 end on a drop, clear
	 * the list and return 1.
	 */
	public int isIllegealIncrease(float actionValue, float confidence)
	{
		int result = 1;
		if(0.0F != actionValue)
			this.dataHandleList.add(Float.valueOf(actionValue));

		if (this.dataHandleList.size() >= degree)
		{
			float left = this.dataHandleList.get(0).floatValue();
			float right = this.dataHandleList.get(this.dataHandleList.size() - 1).floatValue();

			int k = -1;
			int count = 0;
			boolean blagUp = false;
			// Each value is compared with its predecessor; the first entry equals itself, and
			// equal neighbours neither count nor end the run.
			for (int i=0;i<dataHandleList.size();i++){
				float value = this.dataHandleList.get(i).floatValue();
				Log.i("zcxsb", "dataHandle list param:" + value);
				if(value>left){
					count++;
					blagUp = blagUp || Math.abs(value)>=threshold;
				}else if(value<left){
					k=i;
					break;
				}
				left = value;

			}

			boolean blagUp2 = false;
			if(count>=degree-1){
				blagUp2 = true;
			}

			boolean blagUp3 = false;
			if(right-this.dataHandleList.get(0).floatValue()>=sensitivity){
				blagUp3 = true;
			}

			if(blagUp2&&blagUp3&&blagUp)
			{
				result = 0;// 有效
				return result;
			}
			// Clearing after a drop makes the next value start a fresh run.
			if (-1 != k)
			{
				dataHandleList.clear();
				result = 1;
				return result;
			}
		}

		return result;
	}

	/**
	 * 滑屏放大、窄化递增算法
	 */
	public int isSlipedIncrease(float actionValue, float confidence) {
		// Unlike isIllegealIncrease, this also records confidence, and passing needs only degree-2
		// rises and a last value of at least 2 rather than a net gain.
		int result = 1;
		if (0.0F != actionValue)
			this.dataList.add(Float.valueOf(actionValue));

		if (0.0F != confidence)
			this.illegalList.add(Float.valueOf(confidence));

		// 非法参数数量超过degree时，若大于10的个数不少于一半+1，则终止活体检测
		if (this.illegalList.size() > degree) {
			int k = 0;
			for (int j = 0; j < this.illegalList.size(); j++) {
				if (this.illegalList.get(j).floatValue() > 10.0F)
					k++;

			}

			// With degree 3, four stored confidences with three above 10 give 3 ≥ 4/2+1, so 2 is
			// returned before any action value is examined.
			if (k >= this.illegalList.size() / 2 + 1) {
				result = 2;
				return result;
			}
		}

		if (this.dataList.size() >= degree) {
			float mouthValue = this.dataList.get(0).floatValue();
			float lastValue = this.dataList.get(this.dataList.size() - 1).floatValue();

			int k = -1;
			int count = 0;
			boolean blagUp = false;
			for (int i = 0; i < dataList.size(); i++) {
				float value = this.dataList.get(i).floatValue();
				Log.i("zcxsb", "action list param:" + value);
				if (value > mouthValue) {
					count++;
					blagUp = blagUp || Math.abs(value) >= threshold;
				} else if (value < mouthValue) {
					k = i;
					break;
				}
				mouthValue = value;
			}

			boolean blagUp2 = false;
			if (count >= degree - 2) {
				blagUp2 = true;
			}

			boolean blagUp3 = false;
			if (lastValue >= sensitivity) {
				blagUp3 = true;
			}

			Log.i("UPUP2", blagUp2 + "," + blagUp3+","+blagUp);

			if (blagUp2 && blagUp3 && blagUp) {
				result = 0;
				return result;
			}
			// A drop resets both the action and confidence lists.
			if (-1 != k) {
				this.dataList.clear();
				this.illegalList.clear();
				result = 1;
				return result;
			}

		}
		return result;
	}
	/**
	 * 滑屏放大、窄化递减算法
	 */
	public int isSlipedDecrease(float actionValue, float confidence){
		// Mirror of isSlipedIncrease: it counts falling steps and stops at the first rise; the
		// pass test uses only a net drop of at least 2 and some falling value of magnitude 3 or
		// more.
		int result = 1;
		if (0.0F != actionValue)
			this.dataList.add(Float.valueOf(actionValue));

		if (0.0F != confidence)
			this.illegalList.add(Float.valueOf(confidence));

		// 非法参数数量超过degree时，若大于10的个数不少于一半+1，则终止活体检测
		if (this.illegalList.size() > degree) {
			int k = 0;
			for (int j = 0; j < this.illegalList.size(); j++) {
				if (this.illegalList.get(j).floatValue() > 10.0F)
					k++;

			}

			if (k >= this.illegalList.size() / 2 + 1) {
				result = 2;
				return result;
			}
		}

		if (this.dataList.size() >= degree) {
			float mouthValue = this.dataList.get(0).floatValue();
			float lastValue = this.dataList.get(this.dataList.size() - 1).floatValue();

			int k = -1;
			int count = 0;
			boolean blagUp = false;
			for (int i=0;i<dataList.size();i++){
				float value = this.dataList.get(i).floatValue();
				Log.i("zcxsb", "action list param:" + value);
				if(value<mouthValue){
					count++;
					blagUp = blagUp || Math.abs(value)>=threshold;
				}else if(value>mouthValue){
					k=i;
					break;
				}
				mouthValue = value;
			}

			boolean blagUp2 = false;
			if(count>=degree-1){
				blagUp2 = true;
			}

			boolean blagUp3 = false;
			if(this.dataList.get(0).floatValue()-lastValue>=sensitivity){
				blagUp3 = true;
			}

			if (blagUp3 && blagUp) {
				result = 0;
				return result;
			}
			if (-1 != k) {
				this.dataList.clear();
				this.illegalList.clear();
				result = 1;
				return result;
			}

		}
		return result;
	}
	/**
	 * @param actionValue 表示嘴角值
	 * @param confidence 表示当前人脸可信度
	 *      */
	public int isMouthOpen(float actionValue, float confidence){
		// Confidence goes into both confidenceList and illegalList. Passing needs a rising value
		// of at least 0.1 and a last value of magnitude at least 0.2; the rise count is only
		// logged.
		int result = 1;
		if(0.0F != actionValue)
			this.dataList.add(Float.valueOf(actionValue));

		if(0.0F != confidence){
			this.confidenceList.add(Float.valueOf(confidence));
		}
		if (0.0F != confidence)
			this.illegalList.add(Float.valueOf(confidence));

		// 非法参数数量超过degree时，若大于10的个数不少于一半+1，则终止活体检测
		if (this.illegalList.size() > degree) {
			int k = 0;
			for (int j = 0; j < this.illegalList.size(); j++) {
				if (this.illegalList.get(j).floatValue() > 10.0F)
					k++;
			}
			if (k >= this.illegalList.size() / 2 + 1) {
				result = 2;
				return result;
			}
		}

		int dataSize = this.confidenceList.size();
		if (dataSize > 1) {
			float itemVal = confidenceList.get(0);
			// An entry at least 5 above its predecessor returns 3, e.g. 2 then 8; since only reCal
			// clears confidenceList, later calls keep returning 3 unless the majority check
			// returns 2 first.
			for (int index = 0; index < dataSize; index++) {
				float nextVal = confidenceList.get(index);
				if ((nextVal - itemVal) >= 5) {
					result = 3;
					return result;
				} else {
					itemVal = nextVal;
				}
			}
		}


		// 如果列表有效参数达到期望帧数，则遍历列表
		if (this.dataList.size() >= degree) {
			float itemVal = this.dataList.get(0).floatValue();
			float backItemVal = this.dataList.get(this.dataList.size() - 1).floatValue();

			int k = -1;
			int count = 0;
			boolean blagUp = false;

			for (int i = 0; i < dataList.size(); i++) {
				float value = this.dataList.get(i).floatValue();
				Log.i("zcxsb", "action list param:" + value);
				if (value > itemVal) {
					count++;
					Log.i("mouth1111", Math.abs(value) + "");
					blagUp = blagUp || Math.abs(value) >= mouthThreshold;
				} else if (value < itemVal) {
					k = i;
					break;
				}
				itemVal = value;
			}

			boolean blagUp2 = false;
			if (count >= degree - 1) {
				blagUp2 = true;
			}
			Log.i("mouth1112", (backItemVal - this.dataList.get(0).floatValue())+"");
			boolean blagUp3 = false;
			if (Math.abs(backItemVal) >= mouthSensitivity) {
				blagUp3 = true;
			}

			Log.i("mouth1113", blagUp2 + "，" + blagUp3+","+blagUp);

			if (blagUp3 && blagUp) {
				result = 0;
				return result;
			}
			if (-1 != k) {
				this.dataList.clear();
				this.illegalList.clear();
				result = 1;
				return result;
			}
		}
		return result;
	}
	public int isBlink(float actionValue, float confidence){
		int result = 1;
		// Zeros are stored too, since they form part of the digit pattern checked below. Each
		// value is truncated to an int and appended, and the check passes once the digits contain
		// 01, e.g. 0.0, 0.4, 1.0 gives 001.
		this.dataList.add(Float.valueOf(actionValue));
		if(0.0F != confidence)
			this.illegalList.add(Float.valueOf(confidence));//添加不合法参数

		if (confidence != 0.0F){
			this.confidenceList.add(Float.valueOf(confidence));
		}

		if (this.illegalList.size() > degree) {//存储人脸参数最大数量
			int k = 0;
			for (int j = 0; j < this.illegalList.size(); j++) {
				if (this.illegalList.get(j).floatValue() > 10.0F)
					k++;
			}
			if (k >= this.illegalList.size() / 2 + 1) {
				result = 2;//无效人脸帧数多于一半，则无效

				return result;
			}
		}
		int dataSize = this.confidenceList.size();
		if (dataSize > 1) {
			float itemVal = confidenceList.get(0).floatValue();
			for (int index = 0; index < dataSize; index ++) {
				float nextVal = confidenceList.get(index).floatValue();
				if ((nextVal - itemVal) >= 5) {
					result = 3;
					return result;
				} else {
					itemVal = nextVal;
				}
			}
		}


		StringBuffer sb = new StringBuffer();
		for(Float f:dataList){
			sb.append((int)f.floatValue());
		}
		String str = sb.toString();
		Log.d("order", "eye queue:" + str);
		// 只要出现由0到1的变化，便通过检测
		if(str.contains("01")){
			result = 0;
		}
		return result;
	}
	public int isOpen(float actionValue, float confidence){
		int result = 1;
		// Every value is stored, zeros included, and the list is never cleared here, so once 010
		// appears the check cannot pass until reCal; 0001111 passes, 0100001111 fails.
		dataList.add(actionValue);
		if(0.0 != confidence){
			this.confidenceList.add(Float.valueOf(confidence));
		}
		if (confidence != 0.0){
			illegalList.add(confidence);
		}
		if (this.illegalList.size() > degree) {//存储人脸参数最大数量
			int k = 0;
			for (int j = 0; j < this.illegalList.size(); j++) {
				if (this.illegalList.get(j).floatValue() > 10.0F)
					k++;
			}
			if (k >= this.illegalList.size() / 2 + 1) {
				result = 2;//无效人脸帧数多于一半，则无效

				return result;
			}
		}

		int dataSize = this.confidenceList.size();
		if (dataSize > 1) {
			float itemVal = confidenceList.get(0).floatValue();
			for (int index = 0; index < dataSize; index++) {
				float nextVal = confidenceList.get(index).floatValue();
				if ((nextVal - itemVal) >= 5) {
					result = 3;
					return result;
				} else {
					itemVal = nextVal;
				}
			}
		}

		StringBuffer sb = new StringBuffer();
		for(Float f:dataList){
			sb.append((int)f.floatValue());
		}
		String str = sb.toString();
		Log.d("order","mouth queue:"+str);
		// 出现"0001111"，并且没有010的状态（张嘴，闭嘴，再张嘴），通过检测
		if(str.contains("0001111")&&!str.contains("010"))
			result = 0;

		return result;
	}

	/**
	 * Empties all four lists; degree and the shared instance stay as they are.
	 */
	public void reCal()
	{
		dataList.clear();
		dataHandleList.clear();
		confidenceList.clear();
		illegalList.clear();
	}
}
