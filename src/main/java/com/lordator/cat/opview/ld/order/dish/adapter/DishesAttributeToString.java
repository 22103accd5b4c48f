/*
 * Builds a dish's display line from the memo, then the taste, practice and diet names, then
 * package entries, all run together without separators. For example, memo "少辣", tastes A and B,
 * and package P with total 2 give "备注:少辣  ABPx2". Each list that is null is skipped.
 */
package com.lordator.cat.opview.ld.order.dish.adapter;

import com.lordator.cat.opview.ld.order.form.CookingPackage;
import com.lordator.cat.opview.ld.order.form.CookingPracticeList;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;

import java.util.List;

	/**
	 * 将添加的营业前缀（做法，口味，备注，套餐）以字符串的形式呈现
	 */
	public class DishesAttributeToString{
		
		public static  String dishesAttributeToString(SubmitOrderschild subChild){
			 List<CookingPracticeList> taste;
			String  tastes="";
			 List<CookingPracticeList> practice;
			String practices="";
			 List<CookingPracticeList> dietList;
			String dietLists = "";
			 List<CookingPackage> dietPackage;
			String dietPackages="";
			String ta="";
			String pr="";
			String di="";
			String Pa="";
			//将营业前缀分别组装为字符串"(口味）"
			if((taste = subChild.getTaste())!=null){
				int sum=taste.size();
				int i=0;
				for(CookingPracticeList cook:taste){
					tastes+=cook.getName();
					// Alongside the names, an "id:name" string separated by semicolons is built,
					// with no semicolon after the last entry.
					ta+=cook.getId()+":"+cook.getName();
					if(i!=sum-1){
						ta+=";";
					}
					i++;
				}
			}
			//为字符串拼装"(做法)"
			if((practice=subChild.getPractice())!=null){
				int sum=practice.size();
				int i=0;
				for(CookingPracticeList cook:practice){
					practices+=cook.getName();
					pr+=cook.getId()+":"+cook.getName();
					if(i!=sum-1){
						pr+=";";
					}
					i++;
				}
			}
			//为字符串拼装"(营养)"
			if((dietList=subChild.getDietList())!=null){
				int sum=dietList.size();
				int i=0;
				for(CookingPracticeList cook:dietList){
					dietLists+=cook.getName();
					di+=cook.getId()+":"+cook.getName();
					if(i!=sum-1){
						di+=";";
					}
					i++;
				}
			}
			//为字符串拼装"(套餐)"
			if((dietPackage=subChild.getPackageList())!=null){
				int sum=dietPackage.size();
				int i=0;
				for(CookingPackage cook:dietPackage){
					// A package entry shows its name, "x" and its total, for example "Px2".
					dietPackages+=cook.getName()+"x"+String.valueOf(cook.getTotal());
					Pa+=cook.getId()+":"+cook.getName();
					if(i!=sum-1){
						Pa+=";";
					}
					i++;
				}
			}
			//为字符串拼装"(备注)"
			String cMemo ="";	
			// The memo is left out when it equals the empty string or the literal 暂无数据; otherwise
			// it leads with two trailing spaces.
			if(!subChild.getMemo().equals("") && !subChild.getMemo().equals("暂无数据")){
				cMemo="备注:"+subChild.getMemo()+"  ";
			}
			
			// Order of the result: memo, tastes, practices, diet names, packages.
			tastes=cMemo+tastes+practices+dietLists+dietPackages;
			return 	tastes;
		}
	
	}
