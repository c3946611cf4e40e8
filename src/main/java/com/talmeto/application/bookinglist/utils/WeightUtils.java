package com.talmeto.application.bookinglist.utils;

public class WeightUtils
{
    //Add extra weight we provide to the user
    public static double calculateExtraShippingWeight(double weight){

        // Worked examples: 2 stays 2, 5 becomes 5.8, 10 becomes 11, 25 becomes 27 and 50 becomes
        // 80. From 40.1 up the surcharge is proportional rather than fixed. The bands are in
        // tenths, so a summed weight such as 3.0999999999999996 is taken as 3.1.
        double band = Math.round(weight * 10) / 10.0;
        if(band>=0 && band<=3){
            //Do nothing
        }else if(band>=3.1 && band<=7){
            weight+=0.8;
        }else if(band>=7.1 && band<=12){
            weight+=1;
        }else if(band>=12.1 && band<=21){
            weight+=1.2;
        }else if(band>=21.1 && band<=30){
            weight+=2;
        }else if(band>=30.1 && band<=40){
            weight+=2.5;
        }else if(band>=40.1){
            weight *= 1.6;
        }

        return weight;
    }

}
